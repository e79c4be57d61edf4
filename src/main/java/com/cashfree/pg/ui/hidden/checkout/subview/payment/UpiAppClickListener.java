/*
 * Handles a tap on one UPI app tile. It logs a payment-method-select analytics event with the mode
 * and app id. It then either opens the full app list or starts a UPI intent payment for that app.
 * The "More" tile opens an UpiAppSelectionDialog built from the app list minus index 5, replacing
 * any dialog the activity already shows. Any other app becomes PaymentInitiationData handed to the
 * activity's payment handler.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.app.Dialog;
import android.view.View;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.dialog.ParamsMap;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.UpiAppSelectionDialog;

import java.util.AbstractMap;
import java.util.ArrayList;

public final class UpiAppClickListener implements View.OnClickListener {
    private final UpiPaymentModeView subView;
    private final CFUPIApp app;
    private final ArrayList apps;

    public UpiAppClickListener(UpiPaymentModeView subView, CFUPIApp app, ArrayList apps) {
        this.subView = subView;
        this.app = app;
        this.apps = apps;
    }

    public final void onClick(View view) {
        UpiPaymentModeView subView = this.subView;

        UserEvents userEvents = UserEvents.cfevent_payment_method_select;
        CFUPIApp app = this.app;
        AbstractMap params = new ParamsMap();
        params.put("payment_mode", PaymentMode.UPI_INTENT.name());
        params.put("payment_method", app.getAppId());

        AnalyticsUtil.addEvent(userEvents, params);

        // The match is exact and case-sensitive, so only an app id of exactly More opens the
        // dialog.
        if (app.getAppId().contentEquals("More")) {
            ArrayList upiApps = this.apps;
            // Removing from a new list leaves the shared apps list unchanged for later taps.
            ArrayList<CFUPIApp> appList = new ArrayList<>(upiApps);
            appList.remove(5);
            CashfreeNativeCheckoutActivity activity = subView.activity;
            Dialog dialog = activity.activeDialog;
            if (dialog != null && dialog.isShowing()) {
                activity.activeDialog.dismiss();
            }
            CFTheme theme = activity.theme;
            androidx.lifecycle.viewmodel.compose.a callback = new androidx.lifecycle.viewmodel.compose.a(activity, 3);
            Object orderDetails = subView.orderDetails;
            UpiAppSelectionDialog upiAppSelectionDialog = new UpiAppSelectionDialog(activity, appList, (OrderDetails) orderDetails, theme, callback);
            // The new dialog is stored as activeDialog even when the activity is finishing or
            // destroyed, but it is only shown while the activity is still alive.
            activity.activeDialog = upiAppSelectionDialog;

            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.activeDialog.show();
            }

            return;
        }

        String appId = app.getAppId();
        String base64Logo = app.getBase64Icon();
        String displayName = app.getDisplayName();
        PaymentInitiationData paymentData = new PaymentInitiationData(PaymentMode.UPI_INTENT);
        paymentData.setId(appId);
        paymentData.setImageRawData(base64Logo);
        paymentData.setName(displayName);
        // The save flag comes from active, which CheckedChangeListener type 0 updates from the
        // save checkbox.
        paymentData.setSaveMethod(subView.active);
        subView.activity.paymentHandler.initiatePayment(paymentData);
    }
}

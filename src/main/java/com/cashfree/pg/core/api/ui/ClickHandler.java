/*
 * Handles a click on a view for one of several screens, chosen by the kind passed in with the
 * target. Kinds 0 and 3 forward to static handlers, kind 1 starts a pay-later payment from the
 * tapped option, and kind 2 selects a wallet option and updates its pay button. Kind 4 dismisses a
 * dialog fragment, and any other kind passes the click on to a parent view. For kinds 1 and 2, the
 * clicked view's tag must hold that row's PaymentOption.
 */
package com.cashfree.pg.core.api.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.dialog.ParamsMap;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PayLaterSubView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.WalletPhoneWatcher;
import com.cashfree.pg.ui.hidden.utils.PaymentAppUrls;
import com.google.android.material.card.MaterialCardView;
import com.payu.ui.model.adapters.viewholders.OfferViewHolder;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;
import com.payu.ui.view.fragments.wallet.OlwDialogFragment;

import java.util.AbstractMap;

/** Click listener whose action is chosen by the kind it was created with. */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Decides the branch in onClick, and values other than 0 to 4 reach the parent-click branch.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0:
                CFOTPBottomSheet.handleViewClick((CFOTPBottomSheet) this.target, view);
                return;
            case 3:
                OfferViewHolder.onItemClick((OnNetBankingAdapterListener) this.target, view);
                return;
            case 1:
                PayLaterSubView payLaterView = (PayLaterSubView) this.target;

                // The tapped row must be tagged with its PaymentOption, which supplies the
                // analytics name and every payment field set below.
                PaymentOption payLater = (PaymentOption) view.getTag();


                AbstractMap payLaterAnalyticsMap = new ParamsMap();
                payLaterAnalyticsMap.put("payment_mode", PaymentMode.PAY_LATER.name());
                payLaterAnalyticsMap.put("payment_method", payLater.getDisplay());

                // The selection event is logged before the phone check, so it is recorded even
                // when no payment is started.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, payLaterAnalyticsMap);

                // Only a null Editable blocks payment here, because no length check is made on
                // this path and an empty or short number still reaches initiatePayment.
                if (payLaterView.phoneInput.getText() != null) {
                    String phoneNo = payLaterView.phoneInput.getText().toString();

                    String imageUrl = PaymentAppUrls.getUrlFromKey(payLater.getNick());
                    // The id and the image URL both derive from the option's nick, and the save
                    // flag is read from the view's saveEnabled state at click time.
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.PAY_LATER);
                    paymentInitiationData.setId(payLater.getNick());
                    paymentInitiationData.setName(payLater.getSanitizedName());
                    paymentInitiationData.setPhoneNo(phoneNo);
                    paymentInitiationData.setCode(payLater.getCode());
                    paymentInitiationData.setImageURL(imageUrl);
                    paymentInitiationData.setSaveMethod(payLaterView.saveEnabled);

                    // The filled data goes to the payment handler held by the view's activity.
                    payLaterView.activity.paymentHandler.initiatePayment(paymentInitiationData);
                } else {
                    payLaterView.phoneLayout.setError("Please Enter a valid phone no.");
                    payLaterView.phoneLayout.setErrorEnabled(true);
                }
                return;
            case 2:
                com.cashfree.pg.ui.hidden.checkout.subview.payment.WalletPaymentModeView walletPaymentModeView;
                walletPaymentModeView = (com.cashfree.pg.ui.hidden.checkout.subview.payment.WalletPaymentModeView) target;

                // Logs the selection with parameters built from the clicked view before the
                // selection changes.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentOptionParams(view));

                walletPaymentModeView.resetSelection((PaymentOption) view.getTag());
                // The clicked view must be a MaterialCardView, and its stroke takes the theme's
                // navigation bar color, which Color.parseColor rejects with
                // IllegalArgumentException if it is not a valid color string.
                MaterialCardView walletItemLayout = (MaterialCardView) view;
                walletItemLayout.setStrokeColor(Color.parseColor(walletPaymentModeView.theme.getNavigationBarBackgroundColor()));

                Object tag = view.getTag();
                // The pay button then carries the chosen PaymentOption as its tag.
                walletPaymentModeView.payButton.setTag(tag);

                if (walletPaymentModeView.phoneInput.getText() != null) {
                    // Pay is enabled only at exactly 10 characters with no "+91" or "0" prefix. For
                    // example, 9 or 11 characters leave it disabled.
                    walletPaymentModeView.payButton.setEnabled(WalletPhoneWatcher.isComplete(walletPaymentModeView.phoneInput.getText().toString()));
                } else {
                    walletPaymentModeView.payButton.setEnabled(false);
                }
                return;
            case 4:
                OlwDialogFragment fragment = (OlwDialogFragment) this.target;

                fragment.dismiss();
                return;
            default:
                // Casts the target to com.reactnativestripesdk.D and clicks its parent instead; if
                // the parent is missing or is not a View, only an error is logged.
                Object parent = ((com.reactnativestripesdk.D) this.target).getParent();
                View parentView = parent instanceof View ? (View) parent : null;
                if (parentView != null) {
                    parentView.performClick();
                } else {
                    Log.e("StripeReactNative", "Unable to find parent of GooglePayButtonView.");
                }
                return;
        }
    }

}

/*
 * Handles a tap on a bank's EMI option inside EmiInfoBottomSheetDialog. It logs a
 * payment-method-select analytics event, toggles that option's plan view, then collapses every
 * other expanded option, so at most the tapped one stays open. The expanded state lives on the
 * EmiPaymentOption objects in the dialog's options list. Each change is pushed to the dialog's
 * adapter through notifyItemChanged, so only the affected rows rebind.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.dialog.EmiInfoBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.ParamsMap;

import java.util.AbstractMap;

public final class EmiOptionClickListener implements View.OnClickListener {
    public final EmiBankAdapter adapter;
    /**
     * Set when the listener is created and used to index the dialog's options list, so it must
     * match that list's order.
     */
    public final int position;

    public EmiOptionClickListener(EmiBankAdapter emiBankAdapter, int position) {
        this.adapter = emiBankAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmiInfoBottomSheetDialog emiInfoBottomSheetDialog = this.adapter.mEmiInfoBottomSheetDialog;
        int clickedPosition = this.position;
        EmiPaymentOption emiPaymentOption = emiInfoBottomSheetDialog.options.get(clickedPosition);
        // The event records the mode as EMI_CARD and the bank option's name as the method.
        AbstractMap<String, String> params = new ParamsMap();
        params.put("payment_mode", PaymentMode.EMI_CARD.name());
        params.put("payment_method", emiPaymentOption.getEmiOption().getName());
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, params);
        // true ^ x equals !x, so an open option closes and a closed one opens.
        emiPaymentOption.setEmiPlanViewExpanded(true ^ emiPaymentOption.isEmiPlanViewExpanded());
        emiInfoBottomSheetDialog.adapter.notifyItemChanged(clickedPosition);
        // Collapses every other expanded option.
        for (int i = 0; i < emiInfoBottomSheetDialog.options.size(); i++) {
            EmiPaymentOption otherOption = emiInfoBottomSheetDialog.options.get(i);
            if (otherOption.isEmiPlanViewExpanded() && i != clickedPosition) {
                // Only options that are already expanded reach this line, so it always sets false.
                // For example, with option 0 open and option 2 tapped, option 2 opens and option 0
                // closes.
                otherOption.setEmiPlanViewExpanded(!otherOption.isEmiPlanViewExpanded());
                emiInfoBottomSheetDialog.adapter.notifyItemChanged(i);
            }
        }
    }
}

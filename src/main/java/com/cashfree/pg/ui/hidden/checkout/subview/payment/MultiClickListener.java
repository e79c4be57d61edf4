/*
 * Dispatches a click to one of three handlers picked by type, so one listener class serves several
 * views. Type 0 toggles the UPI payment-mode section open or closed. Types 1 and 2 pass the
 * clicked view and their two objects to static helpers of the named adapter and view holder.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.TopBankAdapter;
import com.payu.ui.model.adapters.viewholders.QuickPayNBViewHolder;

public final class MultiClickListener implements android.view.View.OnClickListener {
    private final Object extra;
    private final int type;
    private final Object target;

    public MultiClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    public final void onClick(android.view.View view) {
        Object extra = this.extra;
        Object target = this.target;
        switch (this.type) {
            case 0:
                // Type 0 always clears the current selection and hides the collect body before
                // flipping selected. Collapsing clears the mode through extra, so extra must be
                // the activity. Expanding selects UPI_INTENT through the view's own activity
                // field.
                UpiPaymentModeView subview = (UpiPaymentModeView) target;
                subview.resetSelection("");
                subview.collectBody.setVisibility(android.view.View.GONE);
                if (subview.selected) {
                    subview.selected = false;
                    subview.upiBody.setVisibility(android.view.View.GONE);
                    subview.arrow.collapse();
                    ((CashfreeNativeCheckoutActivity) extra).clearPaymentModeSelection();
                    return;
                } else {
                    subview.selected = true;
                    subview.upiBody.setVisibility(android.view.View.VISIBLE);
                    subview.activity.selectPaymentMode(PaymentMode.UPI_INTENT);
                    subview.arrow.expand();
                    return;
                }
            case 1:
                TopBankAdapter.ViewHolder viewHolder = (TopBankAdapter.ViewHolder) target;
                TopBankAdapter topBankAdapter = (TopBankAdapter) extra;
                TopBankAdapter.ViewHolder.b(viewHolder, topBankAdapter, view);
                return;
            // Type 2 expects target and extra in the reverse roles of type 1: here extra is the
            // view holder and target is the payment option.
            default:
                QuickPayNBViewHolder quickPayNBViewHolder = (QuickPayNBViewHolder) extra;
                PaymentOption paymentOption = (PaymentOption) target;
                QuickPayNBViewHolder.d(paymentOption, quickPayNBViewHolder, view);
                return;
        }

    }
}

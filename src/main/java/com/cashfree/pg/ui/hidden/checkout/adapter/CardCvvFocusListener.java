/*
 * Reacts to a CVV field gaining focus by asking the form that owns it to mark errors in the fields
 * before it. Losing focus does nothing. The mode chosen at construction decides how target is
 * cast. Mode 0 treats it as an EmiCardViewHolder and validates up to step 4. Any other mode treats
 * it as a CardPaymentModeView and passes 3 to showErrors.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentModeView;

public final class CardCvvFocusListener implements View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange, and each branch casts target. A mode that does not
     * match target's runtime type throws ClassCastException on the first focus change.
     */
    public final int mode;
    public final Object target;

    public CardCvvFocusListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                com.cashfree.pg.ui.hidden.checkout.adapter.EmiOptionAdapter.EmiCardViewHolder
                        emiCardViewHolder = (com.cashfree.pg.ui.hidden.checkout.adapter.EmiOptionAdapter.EmiCardViewHolder)
                                target;
                if (hasFocus) {
                    emiCardViewHolder.showFieldErrors(4);
                    return;
                }
                return;
            default:
                CardPaymentModeView paymentModeView = (CardPaymentModeView) target;
                if (hasFocus) {
                    paymentModeView.showErrors(3);
                    return;
                }
                return;
        }
    }
}

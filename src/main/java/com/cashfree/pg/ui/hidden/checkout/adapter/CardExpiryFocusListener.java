/*
 * Dispatches focus changes on an expiry field to one of three owners picked by mode. Mode 0 casts
 * target to EmiCardViewHolder and, on gaining focus, checks holder and number through
 * showFieldErrors(3). Mode 1 casts it to CardPaymentModeView and calls showErrors(2) on gaining
 * focus. Any other value passes the view and focus flag to CardMultilineWidget.i.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentModeView;
import com.stripe.android.view.CardMultilineWidget;

public final class CardExpiryFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public CardExpiryFocusListener(Object target, int mode) {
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
                    emiCardViewHolder.showFieldErrors(3);
                    return;
                }
                return;
            case 1:
                CardPaymentModeView paymentModeView = (CardPaymentModeView) target;
                if (hasFocus) {
                    paymentModeView.showErrors(2);
                    return;
                }
                return;
            default:
                // Unlike the other two branches, this one runs on both focus gain and focus loss.
                CardMultilineWidget.i((CardMultilineWidget) target, view, hasFocus);
        }
    }
}

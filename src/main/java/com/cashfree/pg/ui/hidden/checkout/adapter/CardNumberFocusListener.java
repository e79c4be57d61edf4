/*
 * Routes focus changes to one of three owners chosen by mode. With mode 0 the target is an
 * EmiCardViewHolder, and gaining focus flags the holder name through showFieldErrors(2). Mode 1
 * passes the view and focus flag to CardMultilineWidget.q, and any other mode passes them to
 * CvcEditText.c, for both focus gain and focus loss.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.CvcEditText;

public final class CardNumberFocusListener implements View.OnFocusChangeListener {
    /**
     * Must agree with target's runtime type, because each branch casts target before using it.
     */
    public final int mode;
    public final Object target;

    public CardNumberFocusListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                com.cashfree.pg.ui.hidden.checkout.adapter.EmiOptionAdapter.EmiCardViewHolder
                        emiCardViewHolder = (com.cashfree.pg.ui.hidden.checkout.adapter.EmiOptionAdapter
                                .EmiCardViewHolder) this.target;
                if (hasFocus) {
                    emiCardViewHolder.showFieldErrors(2);
                    return;
                }
                return;
            case 1:
                CardMultilineWidget.q((CardMultilineWidget) target, view, hasFocus);
                return;

            default:
                CvcEditText.c((CvcEditText) target, view, hasFocus);
        }
    }
}

package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hides the CVV error while typing and re-validates every field after each edit, so the pay button
 * follows the form state.
 */
public final class CvvTextWatcher implements TextWatcher {

    public final CardPaymentModeView view;

    public CvvTextWatcher(CardPaymentModeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        view.cvvLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        CardPaymentModeView.updatePayButton(view);
    }
}

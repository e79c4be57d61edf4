/*
 * Clears the CVV error on each edit and rechecks the whole card form after every change, using the
 * CardPaymentModeView it was given.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.TextWatcher;

public final class CvvTextWatcher implements TextWatcher {

    public final CardPaymentModeView view;

    public CvvTextWatcher(CardPaymentModeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        view.cvvLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every change runs the full form check, so the pay button reflects all fields, not only
        // the CVV.
        CardPaymentModeView.updatePayButton(view);
    }
}

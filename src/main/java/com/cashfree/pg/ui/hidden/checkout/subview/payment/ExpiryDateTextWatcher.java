/*
 * Inserts the slash in the card expiry field as the user types and rechecks the card form
 * otherwise. beforeTextChanged saves the old text into the shared previousText slot so that
 * afterTextChanged can tell typing from deleting.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

public final class ExpiryDateTextWatcher implements TextWatcher {

    public final CardPaymentModeView view;
    public final String[] previousText;

    public ExpiryDateTextWatcher(CardPaymentModeView view, String[] previousText) {
        this.view = view;
        this.previousText = previousText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        String text = charSequence.toString();
        // Must run before afterTextChanged reads previousText[0]; the TextWatcher call order
        // guarantees this.
        previousText[0] = text;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        view.expiryLayout.setErrorEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {

        int expiryDatePreviousLength = previousText[0].length();
        int expiryDateCurrentLength = s.length();

        // The slash is added only when the text grew to exactly 2 characters. For example, "1"
        // becoming "12" turns into "12/" with the cursor at 3, while deleting from "12/" back to
        // "12" adds nothing, so backspace can remove the slash.
        if (expiryDatePreviousLength < expiryDateCurrentLength && s.length() == 2) {
            // This setText re-enters the watchers; on that pass the length is 3, so the else
            // branch runs updatePayButton.
            view.expiryInput.setText(s + "/");
            view.expiryInput.setSelection(3);
        } else {
            CardPaymentModeView.updatePayButton(view);
        }
    }
}

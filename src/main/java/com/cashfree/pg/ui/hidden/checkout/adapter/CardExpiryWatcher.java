/*
 * Inserts the slash in the EMI card expiry field as the user types, and keeps the pay button in
 * step with the field. beforeTextChanged stores the prior text in the shared one-element array, so
 * afterTextChanged can tell typing from deleting.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

public final class CardExpiryWatcher implements TextWatcher {
    public final EmiOptionAdapter.EmiCardViewHolder holder;
    /**
     * One-element array supplied by the view holder. It holds the field's text from just before
     * the latest edit.
     */
    public final String[] previousText;

    public CardExpiryWatcher(EmiOptionAdapter.EmiCardViewHolder emiCardViewHolder, String[] previousText) {
        this.holder = emiCardViewHolder;
        this.previousText = previousText;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void afterTextChanged(Editable editable) {
        // Appends the month/year separator once two digits have been typed.
        if (this.previousText[0].length() < editable.length() && editable.length() == 2) {
            // Fires only when the text grows to exactly 2 characters. Typing "1" then "2" gives
            // "12/" with the cursor at 3. Deleting from "12/" to "12" is a shrink and is left
            // alone. setText re-enters this watcher, and that nested pass sees 3 characters and
            // reaches updatePayButton.
            this.holder.cardDateInput.setText(editable + "/");
            this.holder.cardDateInput.setSelection(3);
            return;
        }
        EmiOptionAdapter.EmiCardViewHolder.updatePayButton(this.holder);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.previousText[0] = charSequence.toString();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.holder.cardDateLayout.setErrorEnabled(false);
    }
}

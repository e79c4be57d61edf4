/*
 * Watches the CVV field of the EMI card form. Each edit clears the CVV error on its layout, and
 * once the edit settles the pay button's enabled state is recomputed from all four fields.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public final class CardCvvWatcher implements TextWatcher {
    public final EmiOptionAdapter.EmiCardViewHolder holder;

    public CardCvvWatcher(EmiOptionAdapter.EmiCardViewHolder emiCardViewHolder) {
        this.holder = emiCardViewHolder;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EmiOptionAdapter.EmiCardViewHolder.updatePayButton(this.holder);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every change, so an error set by showFieldErrors disappears as soon as the user
        // types into the field.
        this.holder.cvvLayout.setErrorEnabled(false);
    }
}

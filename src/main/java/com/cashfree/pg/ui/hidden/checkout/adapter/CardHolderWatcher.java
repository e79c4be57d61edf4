/*
 * Watches the card holder name field of an EMI card form. Each edit hides that field's error, and
 * each settled edit re-runs updatePayButton, which among its other checks needs at least three
 * non-blank characters in the name.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public final class CardHolderWatcher implements TextWatcher {
    public final EmiOptionAdapter.EmiCardViewHolder holder;

    public CardHolderWatcher(EmiOptionAdapter.EmiCardViewHolder emiCardViewHolder) {
        this.holder = emiCardViewHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EmiOptionAdapter.EmiCardViewHolder.updatePayButton(this.holder);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.holder.cardHolderLayout.setErrorEnabled(false);
    }
}

/*
 * Reformats the EMI card number as it is typed, shows the icon for the detected card type, and
 * clears the number error on each change. CardUtil does the formatting from the raw text and the
 * cursor position. When it reports an update, the text and cursor are replaced, which fires this
 * watcher again.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;

public final class CardNumberWatcher implements TextWatcher {
    public final EmiOptionAdapter.EmiCardViewHolder holder;

    public CardNumberWatcher(EmiOptionAdapter.EmiCardViewHolder emiCardViewHolder) {
        this.holder = emiCardViewHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Passing the cursor position lets the result carry where the cursor belongs after
        // separators are added or removed.
        CardUtil.CardFormatResult cardNumberFormatted = CardUtil.getCardNumberFormatted(editable.toString(), this.holder.cardNumberInput.getSelectionStart());
        CardType cardType = CardUtil.getCardType(editable.toString());
        // Types without a front image hide the icon rather than leave one from an earlier number
        // on screen.
        if (cardType.getFrontResource() == null) {
            this.holder.cardTypeIcon.setVisibility(View.GONE);
        } else {
            this.holder.cardTypeIcon.setImageResource(cardType.getFrontResource());
            this.holder.cardTypeIcon.setVisibility(View.VISIBLE);
        }
        if (cardNumberFormatted.isUpdated()) {
            // setText starts a nested pass of this watcher on the formatted text. updatePayButton
            // runs only in a pass where isUpdated is false.
            this.holder.cardNumberInput.setText(cardNumberFormatted.getFormattedNumber());
            this.holder.cardNumberInput.setSelection(cardNumberFormatted.getCursorPosition());
            return;
        }
        EmiOptionAdapter.EmiCardViewHolder.updatePayButton(this.holder);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.holder.cardNumberLayout.setErrorEnabled(false);
    }
}

/*
 * Reformats the card number field while the user types, shows the icon for the detected card type,
 * and rechecks the card form. When formatting changes the text, the rewrite triggers this watcher
 * again. The pay button state is updated on the pass where the formatter reports no change.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;

public final class CardNumberTextWatcher implements TextWatcher {

    public final CardPaymentModeView view;

    public CardNumberTextWatcher(CardPaymentModeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // Clears any earlier error as soon as the number is edited.
        view.cardNumberLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {

        String originalString = s.toString();

        // The current cursor position is passed in so the formatter can return where the cursor
        // should go after spaces are inserted or removed.
        CardUtil.CardFormatResult cardFormatResult = CardUtil.getCardNumberFormatted(originalString, view.cardNumberInput.getSelectionStart());
        CardType cardType = CardUtil.getCardType(s.toString());
        // A card type with no front image hides the icon instead of showing a stale one.
        if(cardType.getFrontResource() == null) {
            view.cardTypeIcon.setVisibility(View.GONE);
        } else {
            view.cardTypeIcon.setImageResource(cardType.getFrontResource());
            view.cardTypeIcon.setVisibility(View.VISIBLE);
        }

        // setText inside afterTextChanged fires every watcher on the field again, so this method
        // runs a second time on the formatted text. updatePayButton is deferred to a pass where
        // isUpdated is false.
        if (cardFormatResult.isUpdated()) {
            view.cardNumberInput.setText(cardFormatResult.getFormattedNumber());
            view.cardNumberInput.setSelection(cardFormatResult.getCursorPosition());
        } else {
            CardPaymentModeView.updatePayButton(view);
        }
    }
}

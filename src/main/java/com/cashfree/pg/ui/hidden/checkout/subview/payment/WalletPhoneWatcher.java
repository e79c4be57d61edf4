package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

/**
 * Normalises the wallet phone field to ten digits and enables pay only for ten.
 */
public final class WalletPhoneWatcher implements TextWatcher {
    public final WalletPaymentModeView walletView;

    public WalletPhoneWatcher(@NonNull WalletPaymentModeView walletView) {
        this.walletView = walletView;
    }

    /** A complete number: exactly 10 characters, with no "+91" or "0" prefix still to strip. */
    public static boolean isComplete(String text) {
        return text.length() == 10 && !text.startsWith("+91") && !text.startsWith("0");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String trimmed;

        // Strip country code or leading zero from numbers longer than 10 digits
        if (text.length() > 10) {
            // For example, "+91" plus ten digits (13 chars) leaves the ten digits. setText
            // re-enters this watcher, and it stops once the text is 10 chars or fewer.
            if (text.startsWith("+91")) {
                trimmed = text.substring(3);
            } else if (text.startsWith("0")) {
                trimmed = text.substring(1);
            } else {
                // Any other text longer than 10 keeps its first ten chars.
                trimmed = text.substring(0, 10);
            }
        } else {
            trimmed = null;
        }

        if (trimmed != null) {
            this.walletView.phoneInput.setText(trimmed);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // At exactly 10 chars with no "+91" or "0" prefix a length filter blocks typing more.
        // Otherwise the filters are cleared so longer text still reaches afterTextChanged for trimming.
        boolean complete = isComplete(s.toString());
        if(complete) {
            InputFilter[] filter = new InputFilter[] {
                    new InputFilter.LengthFilter(10)
            };

            this.walletView.phoneInput.setFilters(filter);
        } else {
            this.walletView.phoneInput.setFilters(new InputFilter[]{});
        }

        this.walletView.phoneLayout.setError("");
        this.walletView.phoneLayout.setErrorEnabled(false);
        // Pay needs exactly 10 chars with no such prefix and a non-null pay button tag.
        this.walletView.payButton.setEnabled(complete && this.walletView.payButton.getTag() != null);
    }
}

/*
 * Filters the net banking sheet's bank list as the user types. Only afterTextChanged acts. It
 * clears the current selection and disables the pay button, then keeps each bank whose display
 * name or nick contains the text, ignoring case, and replaces the adapter's items with the
 * matches.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {

    public final NetBankingSheet owner;

    public SearchTextWatcher(NetBankingSheet owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Any edit drops the selection and disables paying, because the filter may hide the chosen
        // bank; BankOptionClickListener enables the button again on the next pick.
        owner.adapter.selectedNick = null;
        owner.payButton.setEnabled(false);
        String searchString = s.toString();
        ArrayList<PaymentOption> filter = new ArrayList<>();

        // Keep banks whose display name or nick contains the search text
        for (PaymentOption paymentOption : owner.banks) {
            // Both sides are lower-cased with the default locale, so "BANK" matches a display of
            // "City Bank"; an empty search string is contained in every name, so clearing the box
            // brings back all banks.
            if (paymentOption.getDisplay().toLowerCase(Locale.getDefault()).contains(searchString.toLowerCase(Locale.getDefault()))
                    || paymentOption.getNick().toLowerCase(Locale.getDefault()).contains(searchString.toLowerCase(Locale.getDefault()))) {
                filter.add(paymentOption);
            }
        }

        owner.adapter.items.clear();
        owner.adapter.items.addAll(filter);
        // notifyDataSetChanged redraws every row because the filtered set can differ from the old
        // one in any way.
        owner.adapter.notifyDataSetChanged();
    }
}

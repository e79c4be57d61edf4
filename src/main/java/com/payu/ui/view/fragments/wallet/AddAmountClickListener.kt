/*
 * Adds 2000 to the amount shown in the top-up field and writes the reformatted total back into the
 * field.
 */
package com.payu.ui.view.fragments.wallet

import android.view.View
import com.payu.ui.model.utils.Utils

class AddAmountClickListener(
    val fragment: WalletTopUpBottomSheet,
    val defaultText: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = fragment.topUpAmountInput?.text.toString()
        val clean = Utils.removeRupeeSymbolFromPrefix(input)
            .replace(",", "")
        val updated = Utils.toDoubleOrZero(clean) + 2000.0
        // A null format result falls back to defaultText, which the sheet supplies as its
        // formatted minimum amount.
        val formatted = Utils.getFormattedAmount(updated, fragment.requireContext()) ?: defaultText
        fragment.topUpAmountInput?.setText(formatted)
    }
}

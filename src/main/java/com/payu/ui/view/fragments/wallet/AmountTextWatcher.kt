/*
 * Reformats the top-up amount field after each edit, then refreshes the sheet's action button. The
 * shared flag lets the watcher skip the extra afterTextChanged call that its own setText triggers.
 */
package com.payu.ui.view.fragments.wallet

import android.text.Editable
import android.text.TextWatcher
import com.payu.ui.model.utils.Utils
import kotlin.jvm.internal.Ref

class AmountTextWatcher(
    val fragment: WalletTopUpBottomSheet,
    val isFormatting: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.topUpAmountInput?.let { editText ->
            // Re-entrant call from our own setText, or nothing to format
            if (isFormatting.element || s == null) return
            isFormatting.element = true

            val cleanString = s.toString()
                .replace("\u20b9", "")
                .replace(",", "")

            val parsed = Utils.toDoubleOrZero(cleanString)
            val formatted = Utils.getFormattedAmount(parsed, fragment.requireContext())

            editText.setText(formatted ?: "")
            // The cursor moves to the end of the formatted text; a null result empties the field
            // and leaves the cursor where setText put it.
            formatted?.let { editText.setSelection(it.length) }

            isFormatting.element = false
        }

        // The returns above leave the whole method, so this runs once per edit, after formatting
        // has finished.
        fragment.updateActionButtonState()
    }
}

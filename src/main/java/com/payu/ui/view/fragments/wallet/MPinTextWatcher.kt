package com.payu.ui.view.fragments.wallet

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.payu.ui.model.utils.ViewUtils

/** The MPIN sheet's field (kind 0): an edit hides the last error; the action is on once the MPIN has its full length. */
class MPinTextWatcher(private val sheet: WalletDetailsBottomSheet, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        sheet.errorText?.visibility = View.GONE
        if (s?.length == sheet.mPinData?.mPinLength) ViewUtils.enableView(sheet.actionButton) else ViewUtils.disableView(sheet.actionButton)
    }
}

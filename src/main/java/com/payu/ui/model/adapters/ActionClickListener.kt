package com.payu.ui.model.adapters

import android.view.View
import com.payu.ui.model.models.EnterMPinData
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.wallet.WalletDetailsBottomSheet

/** The wallet MPIN sheet's action (kind 2): pays from the wallet with the MPIN typed, the sheet showing its progress. */
class ActionClickListener(private val kind: Int, private val target: Any, private val data: EnterMPinData) : View.OnClickListener {
    override fun onClick(view: View?) {
        val sheet = target as WalletDetailsBottomSheet
        ViewUtils.disableView(sheet.actionButton)
        sheet.progressScreen?.visibility = View.VISIBLE
        sheet.viewModel?.payWithWallet(sheet.mPinField?.text.toString(), data.paymentOption)
    }
}

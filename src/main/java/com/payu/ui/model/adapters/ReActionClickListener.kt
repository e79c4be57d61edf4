package com.payu.ui.model.adapters

import android.view.View
import com.payu.ui.model.models.EnterMPinData
import com.payu.ui.view.fragments.wallet.WalletDetailsBottomSheet
import com.payu.ui.viewmodel.Event

/** The wallet MPIN sheet's other way out (kind 4): tells the sheet's view model that the user took it. */
class ReActionClickListener(private val kind: Int, private val target: Any, private val data: EnterMPinData) : View.OnClickListener {
    override fun onClick(view: View?) {
        (target as WalletDetailsBottomSheet).viewModel?.reActionState?.value = Event(data)
    }
}

package com.payu.otpassist

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.payu.ui.model.models.EnterMPinData
import com.payu.ui.view.fragments.PaymentOptionFragment
import com.payu.ui.view.fragments.wallet.WalletDetailsBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentViewModel2

/** The wallet MPIN sheet (kind 4) hears the user take the other way out: the sheet closes and the options show again. */
class ReActionObserver(private val target: Any, private val kind: Int) : Observer<Event<EnterMPinData>> {
    override fun onChanged(value: Event<EnterMPinData>) {
        val sheet = target as WalletDetailsBottomSheet
        value.getContentIfNotHandled() ?: return
        val paymentViewModel = ViewModelProvider(sheet.requireActivity())[PaymentViewModel2::class.java]
        sheet.dismiss()
        paymentViewModel.openFragment(PaymentOptionFragment(), null, null)
    }
}

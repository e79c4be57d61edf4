package com.payu.otpassist

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.models.ErrorResponse
import com.payu.checkoutpro.utils.u
import com.payu.ui.R
import com.payu.ui.model.models.SimpleStatusBottomSheetData
import com.payu.ui.view.fragments.wallet.OlwDialogFragment
import com.payu.ui.view.fragments.wallet.WalletDetailsBottomSheet
import com.payu.ui.viewmodel.Event
import org.json.JSONObject

/**
 * The wallet MPIN sheet (kind 6) hears the wallet payment's answer: a refusal shows under the cleared MPIN;
 * an answer closes the sheet and shows the payment's status (OlwDialogFragment), after which the checkout
 * hands the answer on as the payment page's answers are.
 */
class BalanceObserver(private val target: Any, private val kind: Int) : Observer<Event<Any>> {
    override fun onChanged(value: Event<Any>) {
        val sheet = target as WalletDetailsBottomSheet
        when (val state = value.getContentIfNotHandled()) {
            is ErrorResponse -> {
                sheet.progressScreen?.visibility = View.GONE
                sheet.mPinField?.setText("")
                sheet.errorText?.text = state.errorMessage
                sheet.errorText?.visibility = View.VISIBLE
            }
            is JSONObject -> {
                val option = sheet.mPinData?.paymentOption ?: return
                val activity = sheet.requireActivity()
                val answer = u(activity, androidx.compose.runtime.saveable.o(), activity as? BaseTransactionListener)
                val paid = state.optString("status") == "success"
                val status = SimpleStatusBottomSheetData(
                    sheet.getString(if (paid) R.string.payu_payment_successful else R.string.payu_payment_failed),
                    state.optString("field9"), if (paid) R.drawable.payu_status_success else R.drawable.payu_status_failure,
                    if (paid) R.color.payu_color_success else R.color.payu_color_FCE9E9, STATUS_INTERVAL, false, option
                ) { if (paid) answer.onPaymentSuccess(state.toString(), null) else answer.onPaymentFailure(state.toString(), null) }
                val manager = sheet.parentFragmentManager
                sheet.dismiss()
                OlwDialogFragment().apply { statusData = status }.show(manager, null)
            }
        }
    }

    private companion object {
        /** How long the payment's status shows before the checkout hands the answer on. */
        const val STATUS_INTERVAL = 3000L
    }
}

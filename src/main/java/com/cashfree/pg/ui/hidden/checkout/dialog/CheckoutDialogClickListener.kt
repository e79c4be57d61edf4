/*
 * Routes one View click to a handler chosen by kind, casting target to that handler's type. Kinds
 * above 3 and negative kinds reach the last branch. The handlers dismiss the exit dialog, mark a
 * card for saving, drop the chosen offer, or call makePayment when a view model is present.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog

import android.view.View
import com.payu.base.models.InternalConfig
import com.payu.ui.model.adapters.TopBankAdapter
import com.payu.ui.view.fragments.PaymentOptionsFragment
import com.payu.ui.view.fragments.handlers.OfferSectionViewHolder
import com.payu.ui.view.fragments.y0

/** Runs the click handler selected by [kind] on [target]. */
class CheckoutDialogClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ExitDialog).dismiss()
            1 -> TopBankAdapter.ViewHolder.d(target as TopBankAdapter, v)
            2 -> {
                val viewModel = (target as PaymentOptionsFragment).cardViewModel
                if (viewModel != null) {
                    viewModel.saveCardLiveData.value = true
                }
            }
            3 -> {
                // The global offer choice is cleared first, whichever view models exist. Each
                // later step is skipped only when its own view model is null.
                InternalConfig.userSelectedOfferInfo = null
                val fragment = (target as OfferSectionViewHolder).fragment
                val paymentViewModel = fragment.paymentViewModel
                paymentViewModel?.showChangeOfferView(false)
                val cardViewModel = fragment.cardViewModel
                if (cardViewModel != null) cardViewModel.calculateEmi(false)
                val cardViewModel2 = fragment.cardViewModel
                if (cardViewModel2 != null) {
                    cardViewModel2.updateLayoutSecurity(false)
                }
            }
            else -> {
                val viewModel = (target as y0).w
                if (viewModel != null) {
                    viewModel.makePayment()
                }
            }
        }
    }

}

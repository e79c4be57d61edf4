/*
 * Routes one View click to a handler chosen by kind, casting target to the type that handler
 * needs. Every kind above 4, and any negative kind, falls to the last branch. The UPI branch reads
 * a PaymentModeTag stored on the clicked view itself, so that view must carry such a tag or the
 * cast fails. Other branches dismiss a dialog, pick debit-card verification, or open an add-card
 * screen.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog

import android.os.Bundle
import android.view.View
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.hidden.utils.ValidationUtil
import com.payu.base.models.PayUBeneficiaryVerificationMode
import com.payu.base.models.PaymentType
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.view.fragments.PaymentOptionsFragment
import com.payu.ui.view.fragments.PaymentOptionsFragment2
import com.payu.ui.view.fragments.SavedCardsFragment
import com.stripe.android.view.CardBrandView

/** Runs the click handler selected by [kind] on [target]. */
class CheckoutDialogActionListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as QuickCheckoutDialog).dismiss()
            1 -> {
                val upiView = target as com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView
                // The tag's mode, label, code and extra become the payment's mode, id,
                // imageRawData and name below.
                val tag = v.getTag() as com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView.PaymentModeTag
                val mode = tag.mode
                val label = tag.label

                // Only UPI_COLLECT is validated here. Its label is rejected when isUpiVpaValid
                // fails or the other check returns true, and the layout then shows the error
                // instead of paying. Every other mode goes straight to initiateUpiPayment.
                if (mode == PaymentMode.UPI_COLLECT && (androidx.biometric.v.r(label) || !ValidationUtil.isUpiVpaValid(label))) {
                    val vpaLayout = upiView.vpaLayout
                    vpaLayout.error = "Please enter a valid upi id."
                    vpaLayout.setErrorEnabled(true)
                } else {
                    val paymentInitiationData = PaymentInitiationData(tag.mode)
                    paymentInitiationData.id = label
                    paymentInitiationData.imageRawData = tag.code
                    paymentInitiationData.name = tag.extra
                    // upiView.active decides whether the payment method is saved.
                    paymentInitiationData.setSaveMethod(upiView.active)
                    upiView.activity.viewModel.initiateUpiPayment(paymentInitiationData)
                }
            }
            2 -> (target as com.payu.ui.view.customViews.c).b()
            3 -> {
                val bankSelectionViewModel = (target as PaymentOptionsFragment2).bankViewModel
                bankSelectionViewModel?.selectVerificationMode(PayUBeneficiaryVerificationMode.DEBIT_CARD, true)
            }
            4 -> {
                val fragment = target as SavedCardsFragment
                // The click event is logged only while the fragment is attached to an activity
                // that is not finishing. The new screen is opened either way.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                    AnalyticsUtils.logCardsL2ClickEvents(fragment.requireActivity().getApplicationContext(),
                        "Add Card", false)
                }
                val initiatedFrom = fragment.initiatedFrom
                val paymentOptionsFragment = PaymentOptionsFragment()
                val bundle = Bundle()
                bundle.putSerializable("initiated_from", initiatedFrom)
                paymentOptionsFragment.setArguments(bundle)
                // This is an exact, case-sensitive match on Sodexo. Any other value, null
                // included, opens the card screen tagged ADD CARD.
                if (fragment.initiatedFrom == "Sodexo") {
                    val activityViewModel = fragment.activityViewModel
                    activityViewModel?.openFragment(
                        paymentOptionsFragment,
                        "SODEXO",
                        PaymentType.SODEXO
                    )
                } else {
                    val activityViewModel = fragment.activityViewModel
                    activityViewModel?.openFragment(paymentOptionsFragment, "ADD CARD", PaymentType.CARD)
                }
            }
            else -> CardBrandView.a(target as CardBrandView, v)
        }
    }
}

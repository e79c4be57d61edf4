/*
 * Dispatches one View click to a handler picked by kind, which is fixed at construction, after
 * casting target to the type that handler expects. If the target has any other type, the cast
 * throws ClassCastException when the click arrives. The listener keeps no state of its own: every
 * branch reads its inputs (card fields, checkbox, selection flag, view model) from the target at
 * the moment of the click, so the same instance reflects later edits. Kinds 0 to 6 each have their
 * own branch, and every other value, negative ones included, falls to the last branch.
 */
package com.cashfree.pg.core.api.ui

import android.view.View
import com.cashfree.pg.core.api.card.CFCard
import com.cashfree.pg.core.api.card.CFCardPayment
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.ui.hidden.checkout.dialog.PaymentVerificationDialog
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentModeView
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PayLaterSubView
import com.payu.ui.model.adapters.viewholders.OfferViewHolder
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.customViews.CheckoutBackState
import com.payu.ui.view.fragments.t

/** Runs the click handler selected by [kind] on [target]. */
class ActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> CFOTPBottomSheet.e(target as CFOTPBottomSheet, v)
            1 -> {
                val dialog = target as PaymentVerificationDialog
                dialog.verificationListener.onPVCancelled()
                dialog.dismiss()
            }
            2 -> {
                val cardView = target as CardPaymentModeView
                val cardDetails = cardView.cardDetails
                val holderName = cardDetails.cardHolderName
                val cardNumber = cardDetails.cardNumber
                val expiryMonth = cardDetails.expiryMonth
                val expiryYear = cardDetails.expiryYear
                val cvv = cardDetails.cvv
                // The save choice is read from the checkbox at click time, so toggling it after an
                // earlier failed attempt changes what the next click sends.
                val saveCard = cardView.saveCardCheckBox.isChecked
                val viewModel = cardView.activity.viewModel
                val map = com.cashfree.pg.ui.hidden.checkout.dialog.ParamsMap()
                val mode = PaymentMode.CARD
                // Both analytics events below share this map, so pay and started each carry
                // payment_mode set to CARD.
                map["payment_mode"] = mode.name
                // The pay event is logged before any validation, so it is recorded even when the
                // builders below reject the input.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, map)
                try {
                    val card = CFCard.CFCardBuilder()
                        .setCardHolderName(holderName)
                        .setCardNumber(cardNumber)
                        .setCardExpiryMonth(expiryMonth)
                        .setCardExpiryYear(expiryYear)
                        .setCVV(cvv)
                        .build()
                    val payment = CFCardPayment.CFCardPaymentBuilder()
                        .setSession(viewModel.session)
                        .setCard(card)
                        .setSaveCardDetail(saveCard)
                        .build()
                    // Started is logged only once both builders have succeeded. An invalid
                    // argument skips it and startPayment, leaving only the printed stack trace.
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, map)
                    viewModel.paymentProcessor.startPayment(payment, PaymentInitiationData(mode))
                } catch (e: CFInvalidArgumentException) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val payLaterView = target as PayLaterSubView
                // The highlight is cleared with null on every click, before the branch decides
                // whether the section opens or closes.
                payLaterView.highlightOption(null)
                val selected = payLaterView.selected
                val arrow = payLaterView.arrow
                val body = payLaterView.body

                // Toggles the section. With selected false, the first click shows the body,
                // expands the arrow and selects PAY_LATER. A second click hides the body,
                // collapses the arrow and clears the activity's selection.
                if (selected) {
                    body.visibility = View.GONE
                    payLaterView.selected = false
                    arrow.collapse()
                    payLaterView.activity.clearPaymentModeSelection()
                } else {
                    body.visibility = View.VISIBLE
                    payLaterView.selected = true
                    arrow.expand()
                    payLaterView.activity.selectPaymentMode(PaymentMode.PAY_LATER)
                }
            }
            4 -> OfferViewHolder.b(target as OnNetBankingAdapterListener, v)
            5 -> {
                val checkoutActivity = target as CheckoutActivity
                checkoutActivity.C(false)
                // An empty map is passed, so the skip event carries no extra parameters.
                val map = HashMap<String?, Any?>()
                AnalyticsUtils.logData(checkoutActivity.baseContext, "OTP authentication Skip", map)
                AnalyticsUtils.logKibanaInfoEvent(
                    checkoutActivity,
                    "login_bottom_sheet_cancelled",
                    null,
                    checkoutActivity.b_3?.V(),
                    null,
                    null
                )
            }
            6 -> {
                val viewModel = (target as CheckoutBackState).viewModel
                // When the view model is null, the click does nothing.
                if (viewModel != null) {
                    viewModel.isCheckoutClosed.value = true
                }
            }
            else -> (target as t).x?.dismiss()
        }
    }

}

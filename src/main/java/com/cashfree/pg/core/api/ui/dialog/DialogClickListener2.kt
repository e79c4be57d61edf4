/*
 * Routes one View click to a handler chosen by kind, casting target to that handler's type. The
 * last branch takes every kind above 6 as well as negative ones. Branches cover paying with a
 * saved card and its typed CVV, logging a change-phone-number click and re-reading the OtpParser
 * instance, leaving checkout with or without a confirmation dialog, and starting a card payment or
 * dismissing a bottom sheet. Nothing is stored in the listener: each branch pulls its view models
 * and the global SdkUiInitializer values at click time.
 */
package com.cashfree.pg.core.api.ui.dialog

import android.view.View
import com.cashfree.pg.core.api.card.CFCard
import com.cashfree.pg.core.api.card.CFCardPayment
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.payu.otpparser.OtpParser
import com.payu.ui.SdkUiInitializer
import com.payu.ui.LayoutIds
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.CPCallbackType
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.customViews.CheckoutBackState
import com.payu.ui.view.fragments.EmiTenureFragment
import com.payu.ui.view.fragments.PaymentOptionsFragment
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.stripe3ds2.views.InformationZoneView

/** Runs the click handler selected by [kind] on [target]. */
class DialogClickListener2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> PVSubscriptionBottomSheetDialog.b(target as PVSubscriptionBottomSheetDialog, v)
            1 -> {
                val cardViewHolder = target as com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardsAdapter.CardViewHolder
                val adapter = cardViewHolder.adapter
                // The card is taken from adapter.cards by the holder's position at click time; for
                // example, the holder in the third row pays with cards[2].
                val adapterPosition = cardViewHolder.adapterPosition
                val card = adapter.cards.get(adapterPosition) as SavedCardsResponse.SavedCards
                // Only the CVV typed into this row is sent. The card itself is identified by its
                // stored instrument id, not by typed card details.
                val cvv = cardViewHolder.cvvInput.text.toString()
                val viewModel = (adapter.host.view.listener as CashfreeNativeCheckoutActivity).viewModel
                val instrumentId = card.instrumentID
                val map = com.cashfree.pg.ui.hidden.checkout.dialog.ParamsMap()
                val mode = PaymentMode.CARD
                map["payment_mode"] = mode.name
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, map)
                // Unlike the new-card path, no save flag is set. A failure in either builder is
                // caught, so started and startPayment are skipped while the pay event stays
                // logged.
                try {
                    val card = CFCard.CFCardBuilder()
                        .setInstrumentId(instrumentId)
                        .setCVV(cvv)
                        .build()
                    val payment = CFCardPayment.CFCardPaymentBuilder()
                        .setSession(viewModel.session)
                        .setCard(card)
                        .build()
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, map)
                    viewModel.paymentProcessor.startPayment(payment, PaymentInitiationData(mode))
                } catch (e: CFInvalidArgumentException) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val checkoutActivity = target as CheckoutActivity
                AnalyticsUtils.logKibanaInfoEvent(
                    checkoutActivity,
                    "login_change_phone_number_clicked",
                    null,
                    checkoutActivity.b_3?.V(),
                    null,
                    null
                )
                checkoutActivity.C(false)
                // The activity's view model field is read afresh for each of the two steps, and
                // each step is skipped on its own when that read gives null.
                val paymentViewModel2 = checkoutActivity.b_3
                if (paymentViewModel2 != null) {
                    paymentViewModel2.b0()
                }
                val paymentViewModel22 = checkoutActivity.b_3
                if (paymentViewModel22 != null) {
                    // The current instance runs lifeCycleOnDestroy before getInstance is called
                    // again. That later result is stored on the view model even when it is null.
                    if (OtpParser.getInstance(checkoutActivity) != null) {
                        OtpParser.getInstance(checkoutActivity)
                            .lifeCycleOnDestroy()
                    }
                    paymentViewModel22.d1 = OtpParser.getInstance(checkoutActivity)
                }
            }
            3 -> {
                // When SdkUiInitializer.apiLayer and its config both exist and exit confirmation
                // is off, checkout closes at once. Otherwise the user is asked to confirm through
                // dialogRequest.
                val checkoutBackState = target as CheckoutBackState
                val viewModel = checkoutBackState.viewModel
                if (viewModel != null) {
                    val backStack = checkoutBackState.backStack
                    val apiLayer = SdkUiInitializer.apiLayer
                    if (apiLayer != null) {
                        val config = apiLayer.config
                        if (config != null && !config.showExitConfirmationOnCheckoutScreen) {
                            // Only a non-empty back stack is popped, so closing from the first
                            // screen does not throw.
                            if (backStack != null && !backStack.isEmpty()) {
                                backStack.pop()
                            }
                            val apiLayer2 = SdkUiInitializer.apiLayer
                            if (apiLayer2 != null) {
                                apiLayer2.reset()
                            }
                            // All three flags are set to true before the cancel is logged and the
                            // checkout listener gets onPaymentCancel(false). The return then keeps
                            // the confirmation dialog from also being requested.
                            viewModel.isCheckoutExited.value = true
                            viewModel.isPaymentCancelled.value = true
                            viewModel.isCheckoutClosed.value = true
                            AnalyticsUtils.logCPCallbackEventKibana(viewModel.context, CPCallbackType.Cancel)
                            val payUCheckoutProListener = SdkUiInitializer.checkoutProListener
                            payUCheckoutProListener?.onPaymentCancel(false)
                            return
                        }
                    }
                    // Reached when the config is missing or confirmation is on. It posts the
                    // cancel-confirmation string with no second value. Nothing happens when viewModel
                    // is null.
                    viewModel.dialogRequest.value = Pair(LayoutIds.payu_cancel_payment_confirmation, null)
                }
            }
            4 -> {
                val viewModel = (target as PaymentOptionsFragment).cardViewModel
                if (viewModel != null) {
                    // Nothing happens when the fragment has no card view model.
                    viewModel.makePayment()
                }
            }
            5 -> {
                val bottomSheet = (target as EmiTenureFragment).bottomSheet
                bottomSheet?.dismiss()
            }
            6 -> ChallengeFragment.v(target as ChallengeFragment, v)
            else -> InformationZoneView.b(target as InformationZoneView, v)
        }
    }
}

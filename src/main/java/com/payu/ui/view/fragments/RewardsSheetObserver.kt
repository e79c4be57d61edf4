/*
 * Reacts to LiveData changes for any Fragment, using the checkout's PaymentViewModel2, which is
 * looked up from the activity on every access. For type 0 an Event yielding true may open a
 * consent sheet for personalised rewards. Confirm records consent as true and skip records it as
 * false through the view model. Any other type receives a Pair of an Event and a SodexoCardOption.
 * When the event yields true and both the card balance and the payment amount are available, it
 * opens a load and pay sheet whose action calls loadAndPay with that card.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.payu.base.models.InternalConfig
import com.payu.base.models.SodexoCardOption
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.managers.ClwBottomSheetHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.BottomSheetLauncher
import com.payu.ui.view.customViews.PaymentBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentViewModel2

/**
 * Observer for [PaymentOptionFragment]: type 0 asks for consent to personalised rewards,
 * any other type opens the load and pay bottom sheet for a closed loop wallet card (also on [SavedCardsFragment]).
 */
internal class RewardsSheetObserver(
    private val fragment: Fragment,
    private val observerType: Int
) : Observer<Any?> {
    /** The checkout's view model, which both screens share with their activity. */
    private val Fragment.checkoutPaymentViewModel: PaymentViewModel2?
        get() = ViewModelProvider(requireActivity())[PaymentViewModel2::class.java]

    override fun onChanged(t: Any?) {
        when (observerType) {
            0 -> {
                // The value must be an Event; a null or false content does nothing.
                if ((t as Event<*>).getContentIfNotHandled() == true) {
                    fragment.checkoutPaymentViewModel?.run {
                        if ((InternalConfig.isOfferEnabled &&
                                    InternalConfig.isUserPersonalizedOffersAvailable)
                        ) {
                            // The sheet appears only when getUserConsent returns null and the
                            // stored token pair has both elements non-empty. The token is read
                            // twice, once for each element.
                            if (Utils.getUserConsent(appContext) == null && Utils.getGlobalVaultStoredUserToken(
                                    appContext
                                ).first.isNullOrEmpty() == false && Utils.getGlobalVaultStoredUserToken(
                                    appContext
                                ).second.isNullOrEmpty() == false
                            ) {
                                // Declared before the sheet is built so the dismiss listener can
                                // capture it. The lambda reads it only when run, which is after
                                // the assignment below.
                                var rewardsBottomSheet: BottomSheetLauncher? = null
                                val bottomSheet: PaymentBottomSheet =
                                    PaymentBottomSheet(fragment.childFragmentManager, fragment.tag)
                                bottomSheet.setTitle = fragment.getString(StringIds.payu_unlock_your_personalised_rewards)
                                bottomSheet.setShowConfirmButton =  true
                                bottomSheet.setConfirmButtonText = fragment.getString(StringIds.payu_confirm)
                                bottomSheet.setSkipButtonText = fragment.getString(StringIds.payu_skip)
                                bottomSheet.setShowSkipButton = true
                                AppCompatResources.getDrawable(
                                    fragment.requireContext(),
                                    DrawableIds.payu_rewards
                                )?.let {
                                    bottomSheet.setIcon = it
                                }
                                // Each button click looks up the view model again rather than
                                // reusing the receiver of the enclosing run.
                                bottomSheet.setConfirmButtonListener = View.OnClickListener {
                                    fragment.checkoutPaymentViewModel?.updateUserConsent(true)
                                }
                                bottomSheet.setDismissListener = {
                                    rewardsBottomSheet?.dismiss()
                                }
                                bottomSheet.setSkipButtonListener = {
                                    fragment.checkoutPaymentViewModel?.updateUserConsent(false)
                                }
                                val paymentBottomSheet = bottomSheet.createBottomSheet( false)
                                // This assignment must precede any dismiss; until it runs, the
                                // dismiss listener's safe call does nothing.
                                rewardsBottomSheet = paymentBottomSheet
                                paymentBottomSheet.show()
                            }
                        }
                    }
                }
            }
            else -> {
                // A type other than 0 must receive a Pair, or the cast throws.
                val clwPair = t as Pair<*,*>
                if ((clwPair.first as Event<*>).getContentIfNotHandled() == true) {
                    // A null card gives a listener that would pass null to loadAndPay, but no
                    // sheet is shown because balance is then null.
                    val clwBottomSheetEvent = clwPair.second as SodexoCardOption?

                    val clwBottomSheetListener: () -> Unit = {
                        fragment.checkoutPaymentViewModel?.loadAndPay(clwBottomSheetEvent)
                    }
                    // Nothing is shown when the balance is null or the amount does not parse as a
                    // Double. An amount of "100" is passed on as "100.0", since the parsed Double
                    // is turned back into a string.
                    clwBottomSheetEvent?.balance?.let { balance ->
                        SdkUiInitializer.apiLayer?.getPayUPaymentParams()?.amount?.toDoubleOrNull()
                            ?.let {
                                val bottomSheet = ClwBottomSheetHandler(
                                    fragment.context,
                                    clwBottomSheetListener,
                                    clwBottomSheetEvent.bankName,
                                    balance,
                                    it.toString()
                                )
                                // The handler built above is paired with the load and pay layout
                                // in a rounded corner sheet.
                                val loadAndPaySheet = RoundedCornerBottomSheet.newInstance(
                                    LayoutIds.load_and_pay_bottom_sheet,
                                    bottomSheet
                                )
                                if (fragment.childFragmentManager != null) {
                                    // The sheet is shown in the fragment's child manager under the
                                    // tag "bottomSheetFragment".
                                    loadAndPaySheet.show(
                                        fragment.childFragmentManager,
                                        "bottomSheetFragment"
                                    )
                                }
                            }
                    }
                }
            }
        }
    }
}

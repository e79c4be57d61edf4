/*
 * Branch 0 turns an Event carrying a Boolean into a call to showChangeOfferView on the payment
 * view model. If the value is false and the user has selected an offer, that selection is cleared
 * first. Any other branch refreshes payment options through the offers view model after an offer
 * change. When the selected offer is not auto-applied, it resets the net banking adapter before
 * the refresh.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentType
import com.payu.ui.viewmodel.Event

/** Observer shared by two LiveData sources of [NetBankingFragment]; [branch] selects which one it handles. */
class OfferChangeObserver(val fragment: NetBankingFragment, val branch: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(branch){
            0 -> {
                val contentIfNotHandled = (value as Event<*>).getContentIfNotHandled()
                // Null content means nothing is done.
                if (contentIfNotHandled != null) {
                    val isShowingOfferChangeOption = contentIfNotHandled as Boolean
                    // False with a user-selected offer clears that offer and still shows the
                    // change view.
                    if (!isShowingOfferChangeOption && InternalConfig.userSelectedOfferInfo != null) {
                        if (fragment.paymentViewModel != null)
                            fragment.paymentViewModel?.clearOfferSelection()
                        fragment.paymentViewModel?.showChangeOfferView(true)
                    } else {
                        fragment.paymentViewModel?.showChangeOfferView(isShowingOfferChangeOption)
                    }
                }
            }
            else -> {
                val isOfferApplied = value as Boolean
                when (fragment.paymentType) {
                    // Cash refreshes options whether or not an offer is applied, while other
                    // payment types refresh only on true.
                    PaymentType.CASH -> {
                        fragment.paymentType?.let { fragment.offersViewModel?.updatePaymentOptions(it) }
                    }
                    else -> {
                        if (isOfferApplied) {
                            fragment.paymentType?.let {
                                // A null isAutoApply does not match false, so the adapter is reset
                                // only for an explicit false.
                                if (InternalConfig.selectedOfferInfo?.isAutoApply == false) {
                                    fragment.netBankingAdapter.setClearBankAdapter()
                                    fragment.netBankingAdapter.setOfferUpdated(true)
                                }
                                fragment.offersViewModel?.updatePaymentOptions(it)
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Handles offer validation results on the net banking fragment. Mode 0 takes a Boolean event; when
 * it carries true and a payment option is selected, it reports success to the fragment's listener
 * and shows the offer-applied dialog. Any other mode passes a nullable Boolean to the adapter's
 * setShowTezOmniView.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.viewmodel.Event
import com.payu.payuanalytics.analytics.network.PayuAnalyticsCallback

class OfferValidationObserver(
        private val fragment: NetBankingFragment,
        private val mode: Int
) :
        Observer<Any> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> {
                val event = any as Event<Boolean>
                if (event.getContentIfNotHandled() != true) return
                if ( InternalConfig.isPaymentOptionSelected) {
                    fragment.validateOfferResultListener?.onValidateOfferResponse(true)

                    PayuAnalyticsCallback(fragment.requireContext()).showOfferAppliedDialog(
                        currentPaymentOptionInfo = fragment.paymentViewModel?.selectedPaymentOption
                    )
                }
            }
            else -> {
                fragment.netBankingAdapter.setShowTezOmniView(any as Boolean?)
            }
        }
    }
}

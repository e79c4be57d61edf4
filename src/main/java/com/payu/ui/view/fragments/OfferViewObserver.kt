/*
 * In mode 0, stores the observed nullable Long as the fragment's timer millis; otherwise it
 * consumes a one-shot Event and tells the checkout view model to show or hide the change-offer
 * view.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.viewmodel.Event

class OfferViewObserver(private val type: Int, private val fragment: PaymentOptionFragment) :
    Observer<Any> {

    override fun onChanged(value: Any?) {

        when (type) {

            0 -> {
                fragment.timerMillis = value as Long?
            }

            else -> {
                // A redelivered Event yields null, so nothing happens.
                val switchCheckoutView = (value as Event<Boolean?>).getContentIfNotHandled()
                switchCheckoutView?.let { switchToAltView ->
                    fragment.checkoutPaymentViewModel?.showChangeOfferView(switchToAltView)
                }
            }
        }
    }
}

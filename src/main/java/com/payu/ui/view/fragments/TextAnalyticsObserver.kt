/*
 * In mode 0, sets the amount text. Mode 1 shows the offer-applied dialog once per Event whose
 * content is true. Any other mode shows or hides the discount layout.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.viewmodel.Event

class TextAnalyticsObserver(private val type: Int, private val fragment: GlobalVaultFragment) :
    Observer<Any> {

    override fun onChanged(value: Any?) {

        when (type) {

            0 -> {
                fragment.amountText?.text = value as String?
            }

            1 -> {
                (value as Event<Boolean?>).getContentIfNotHandled()?.let {
                    // The dialog gets a null payment option when the fragment's view model is
                    // null.
                    if (it) com.payu.payuanalytics.analytics.network.PayuAnalyticsCallback(fragment.requireContext()).showOfferAppliedDialog(
                        (fragment.paymentViewModel)?.selectedPaymentOption
                    )
                }
            }

            else -> {
                fragment.discountLayout?.let {
                    // The Boolean cast runs only when the layout exists, and a null value then
                    // throws.
                    it.visibility = if (value as Boolean) View.VISIBLE else View.GONE
                }
            }
        }
    }
}

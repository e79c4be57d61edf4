/*
 * Drives the offer UI of an EmiTenureFragment. Type 0 consumes a one-shot offer-selection event to
 * toggle the change-offer view and, on deselection, marks the offer unapplied; any other type sets
 * the footer EMI name text.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.viewmodel.Event

class OfferTextObserver(
    val fragment: EmiTenureFragment,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val self = fragment
        when (type) {
            0 -> (t as Event<Boolean>).getContentIfNotHandled()?.let {
                run {
                    self.paymentViewModel?.showChangeOfferView(it)
                    if (!it)
                        self.calculateEmiViewModel?.setOfferApplied(false)
                }
            }

            else -> self.footerEmiName?.text = t as String?
        }
    }
}

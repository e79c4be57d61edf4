/*
 * Relays tooltip and offer state to a PaymentOptionsFragment by type. Type 0 shows an image
 * tooltip at toolTipAnchor, 1 toggles tooltipLayout, 2 consumes an offer-applied event, and any
 * other type stores the selected EMIOption.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.payuanalytics.analytics.network.PayuAnalyticsCallback
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class TooltipObserver(
    val fragment: PaymentOptionsFragment,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val self = fragment
        when (type) {
            // A null model shows nothing.
            0 -> (t as ToolTipModel?)?.let { model ->
                ViewUtils.showImageToolTip(self.requireActivity(), self.toolTipAnchor, null, model)
            }

            // Expects a non-null Boolean.
            1 -> (t as Boolean).let { it.run { fragment.tooltipLayout?.visibility = if (it) View.VISIBLE else View.GONE } }

            2 -> {
                val event = t as Event<Boolean>
                // Only an unconsumed event holding true continues.
                if (event.getContentIfNotHandled() == true) {
                    // The offer-applied dialog is shown for the selected card option, when there
                    // is one, inside a PayuAnalyticsCallback built on the fragment's context.
                    PayuAnalyticsCallback(self.requireContext()).apply {
                        self.calculateEmiViewModel?.selectedCardOption?.let { cardOption ->
                            showOfferAppliedDialog(cardOption)
                        }
                    }
                    self.calculateEmiViewModel?.apply {
                        // The offer is marked applied even when no card option exists and no
                        // dialog was shown.
                        setOfferApplied(true)
                    }
                }
            }

            else -> (t as EMIOption?).let {
                // Null is stored as well, which clears any earlier selection.
                fragment.selectedEmiOption = it
            }
        }
    }
}

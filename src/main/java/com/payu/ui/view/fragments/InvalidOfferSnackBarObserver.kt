/*
 * Reacts to offer and bank-selection updates on the net banking fragment, with the mode picked at
 * construction. Mode 0 expects a Pair of a Boolean event and an optional message, and may show a
 * snack bar. Any other mode expects a Boolean that can reset the adapter's bank selection.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class InvalidOfferSnackBarObserver(
        private val fragment: NetBankingFragment,
        private val mode: Int
) : Observer<Any> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> {
                val (offerInfo, messageAvailable: String?) = any as Pair<Event<Boolean>, String?>
                // Only an event whose getContentIfNotHandled returns true shows anything. The
                // selected offer's failure reason comes first, then the generic not-applicable
                // string. The paired message is used only when no offer is selected.
                if (offerInfo.getContentIfNotHandled() == true) {
                    if (InternalConfig.selectedOfferInfo != null) {
                        ViewUtils.showSnackBar(
                            InternalConfig.selectedOfferInfo?.failureReason ?: fragment.requireContext()
                                .getString(R.string.payu_offer_not_applicable_on_this),
                            R.drawable.verification,
                            fragment.requireActivity(),
                            R.color.payu_color_FCE9E9
                        )
                    } else if (messageAvailable != null) {
                        ViewUtils.showSnackBar(
                            messageAvailable,
                            R.drawable.verification,
                            fragment.requireActivity(),
                            R.color.payu_color_FCE9E9
                        )
                    }
                }
            }
            else -> {
                val shouldResetBankSelection = any as Boolean
                if (shouldResetBankSelection) fragment.netBankingAdapter.setResetBankSelection()
            }
        }
    }
}

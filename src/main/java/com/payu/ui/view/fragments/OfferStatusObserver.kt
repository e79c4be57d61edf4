/*
 * Reacts to LiveData changes for a SavedCardsFragment. For type 0 the value is a Pair whose first
 * element is an Event<Boolean>; when it yields true and an offer is selected, a failure snackbar
 * is shown. Any other type receives a String and writes it into savedCardText.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.StringIds
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/**
 * Observer for [SavedCardsFragment]: type 0 reports an offer that could not be applied,
 * any other type updates the saved card text.
 */
internal class OfferStatusObserver(
    private val fragment: SavedCardsFragment,
    private val observerType: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (observerType) {
            0 -> {
                // The cast is nullable, so a Pair with a null first element simply skips the
                // snackbar.
                val invalidOfferEvent: Event<Boolean>? =
                    (t as Pair<*,*>).first as Event<Boolean>?
                if (invalidOfferEvent?.getContentIfNotHandled() == true) {
                    // The snackbar needs userSelectedOfferInfo to be non-null, but its text comes
                    // from selectedOfferInfo's failureReason. When that reason is null, the
                    // generic string is used.
                    InternalConfig.userSelectedOfferInfo?.run {
                        ViewUtils.showSnackBar(
                            InternalConfig.selectedOfferInfo?.failureReason
                                ?: fragment.requireContext()
                                    .getString(StringIds.payu_offer_not_applicable_on_this),
                            DrawableIds.verification,
                            fragment.requireActivity(),
                            ColorIds.payu_color_FCE9E9
                        )
                    }
                }
            }
            else -> {
                fragment.savedCardText?.text = t as String?
            }
        }
    }
}

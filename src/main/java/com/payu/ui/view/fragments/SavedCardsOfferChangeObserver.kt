package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.viewmodel.Event

/**
 * Observer for [SavedCardsFragment]: type 0 shows or hides the change offer view,
 * any other type waits for the next layout pass once the value is true.
 */
internal class SavedCardsOfferChangeObserver(
    private val fragment: SavedCardsFragment,
    private val observerType: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (observerType) {
            0 -> {
                val invalidOfferEvent: Event<Boolean> = t as Event<Boolean>

                // A null or already handled event counts as false, which hides the change offer
                // view.
                fragment.activityViewModel?.showChangeOfferView(invalidOfferEvent.getContentIfNotHandled() ?: false)
            }
            else -> {
                // A new layout listener is added on every true value. False does nothing.
                if (t as Boolean) {
                    fragment.savedCardsView?.viewTreeObserver
                        ?.addOnGlobalLayoutListener(SavedCardsGlobalLayoutListener(fragment))
                }
            }
        }
    }
}

package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.model.utils.Utils

/**
 * Observer for [PaymentOptionFragment]: type 0 refreshes the offer validity of the other
 * payment options, any other type hides the saved options views once they are unlocked.
 */
internal class OfferValidityObserver(
    private val fragment: PaymentOptionFragment,
    private val observerType: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (observerType) {
            0 -> {
                // handle offer validation of the other payment options
                fragment.otherPaymentOptionList.forEach {
                    // Options with a null type keep their previous offerValid. Clearing the user's
                    // selected offer marks every typed option invalid.
                    it.type?.run {
                        it.offerValid = (InternalConfig.userSelectedOfferInfo != null)
                                && Utils.isOfferAvailableInPaymentType(this)
                    }
                }
            }
            else -> {
                // hide the saved options views once the saved cards are unlocked
                if (t as Boolean) {
                    fragment.globalVaultTitleLayout?.visibility = View.GONE
                    fragment.llSavedOptionsGlobalVault?.visibility = View.GONE
                    // Only true acts. False neither shows the views again nor resets
                    // isSavedCardsUnlocked.
                    fragment.isSavedCardsUnlocked = true
                }
            }
        }
    }
}

/*
 * Branch 0 fills the global-vault phone settings row from the stored token pair and a timer
 * string, and sets the fragment's isOfferApplied flag. Any other branch checks that the vault is
 * saved and the activity is still alive. It then opens a SavedCardsFragment with the view model's
 * saved cards through the checkout view model and logs a Manage Cards click event.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils

/** Observer shared by two LiveData sources of [PaymentOptionFragment]; [branch] selects which one it handles. */
class SavedCardsObserver(val fragment: PaymentOptionFragment, val branch: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(branch){
            0 -> {
                val gvTimer = value as String?
                with(fragment) {
                    // This returns early only when both the stored token and the timer are null or
                    // empty, so either one alone is enough to show the row.
                    if (Utils.getGlobalVaultStoredUserToken(requireContext())
                            .first?.isNotEmpty() != true && gvTimer?.isNotEmpty() != true
                    ) return

                    val globalVaultData =
                        Utils.getGlobalVaultStoredUserToken(requireContext())
                    // The stored pair is read as (token, phone number), and the phone number goes
                    // into the text view.
                    phoneNumberText?.text = globalVaultData.second
                    timerTextView?.text = gvTimer

                    tvSettingsButton?.visibility =
                        if (Utils.getGlobalVaultStoredUserToken(requireContext())
                                .first.isNullOrEmpty()
                        ) View.GONE else View.VISIBLE

                    phoneSettingsLayout?.visibility = View.VISIBLE

                    // Here isOfferApplied is true exactly when a non-empty token is stored.
                    isOfferApplied =
                        !Utils.getGlobalVaultStoredUserToken(requireContext())
                            .first.isNullOrEmpty()
                }
            }
            else -> {
                val isGvSaved = value as Boolean
                with(fragment) {
                    if (isGvSaved) {
                        // Checking activity for null first keeps requireActivity from throwing on
                        // a detached fragment.
                        if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) return
                        val savedCards = checkoutPaymentViewModel?.savedCards?.value
                        val savedCardsFragment = SavedCardsFragment()
                        // The should_hide_add_card flag is true and initiated_from carries the
                        // view-all label. The card list may be null if the view model holds none.
                        val bundle = Bundle().apply {
                            putParcelableArrayList("PayUSavedCards", savedCards)
                            putBoolean("should_hide_add_card", true)
                            putString(
                                "initiated_from", context?.getString(R.string.payu_view_all)
                            )
                        }
                        savedCardsFragment.arguments = bundle
                        checkoutPaymentViewModel?.openFragment(
                            savedCardsFragment, null, null
                        )
                        AnalyticsUtils.logCheckoutL1CTAClickEvent(
                            requireActivity().applicationContext,
                            "Manage Cards",
                            "Quick Options"
                        )
                    }
                }
            }
        }
    }
}

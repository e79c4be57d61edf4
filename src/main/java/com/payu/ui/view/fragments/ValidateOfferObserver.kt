/*
 * Branch 0 reports a successful offer validation to both result listeners and shows the
 * offer-applied dialog for the checkout view model's selected payment option. Any other branch
 * switches the fragment between the global-vault no-saved-options message and the quick options
 * list.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.viewmodel.Event

/** Observer shared by two LiveData sources of [PaymentOptionFragment]; [branch] selects which one it handles. */
class ValidateOfferObserver(
    val fragment: PaymentOptionFragment,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // Only content equal to true triggers anything, and null or false is ignored.
                if ((value as Event<*>).getContentIfNotHandled() == true) {
                    fragment.validateOfferResultListener?.onValidateOfferResponse(true)
                    fragment.bottomSheetValidateResultListener?.onValidateResultListener(true)
                    com.payu.payuanalytics.analytics.network.PayuAnalyticsCallback(fragment.requireContext()).showOfferAppliedDialog(
                        fragment.checkoutPaymentViewModel?.selectedPaymentOption
                    )
                }
            }
            else -> {
                val isGlobalVaultUserSaved: Boolean = value as Boolean
                with(fragment) {
                    // True shows the vault layout with a no-saved-options message, while false
                    // hides it and brings back the shimmer and the quick options list.
                    if (isGlobalVaultUserSaved) {
                        tvUnlockResultText?.visibility = View.VISIBLE
                        tvUnlockResultText?.text =
                            context?.getString(R.string.payu_no_saved_options)
                        llSavedOptionsGlobalVault?.visibility = View.VISIBLE
                    } else {
                        llSavedOptionsGlobalVault?.visibility = View.GONE
                        masterViewForQuickOptionShimmer?.visibility = View.VISIBLE
                        quickOptionsRecyclerView?.visibility = View.VISIBLE
                        tvUnlockResultText?.visibility = View.GONE
                    }
                }
            }
        }
    }
}

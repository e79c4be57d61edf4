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
    /**
     * Branch 0 casts the value to Event and any other branch casts it to Boolean, so a source of
     * another type fails the cast.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // Only content of exactly true notifies both listeners; false, null or already
                // handled content does nothing.
                if ((value as Event<*>).getContentIfNotHandled() == true) {
                    fragment.validateOfferResultListener?.onValidateOfferResponse(true)
                    fragment.bottomSheetResultListener?.onValidateResultListener(true)
                    com.payu.payuanalytics.analytics.network.a(fragment.requireContext()).b(
                        fragment.checkoutViewModel?.selectedPaymentOption
                    )
                }
            }
            else -> {
                val isGlobalVaultUserSaved: Boolean = value as Boolean
                with(fragment) {
                    // When saved, the result text shows the no-saved-options message inside the
                    // vault result layout. Otherwise that layout is hidden and the quick options
                    // show in its place.
                    if (isGlobalVaultUserSaved) {
                        unlockSavedOptionsResultText?.visibility = View.VISIBLE
                        unlockSavedOptionsResultText?.text =
                            context?.getString(R.string.payu_no_saved_options)
                        savedOptionsGlobalVaultResultLayout?.visibility = View.VISIBLE
                    } else {
                        savedOptionsGlobalVaultResultLayout?.visibility = View.GONE
                        quickOptionLayout?.visibility = View.VISIBLE
                        quickOptionsRecycler?.visibility = View.VISIBLE
                        unlockSavedOptionsResultText?.visibility = View.GONE
                    }
                }
            }
        }
    }
}

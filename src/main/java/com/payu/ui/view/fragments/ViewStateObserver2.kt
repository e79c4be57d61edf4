/*
 * A second multi-purpose observer for PaymentOptionsFragment, where the constructor's type picks
 * the branch for each value. Type 0 shows or hides an overlay and blocks touches while it is
 * shown. Type 1 stores the card category in the bin info, type 2 shows an error snackbar, type 3
 * recomputes the payable amount, and any other type toggles the focus stroke. The overlay branch
 * shares state through fragment.treeListener: the show path stores the listener there and the hide
 * path removes whatever is stored.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.CardBinInfo
import com.payu.base.models.InternalConfig
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.utils.ViewUtils

// The type value selects which of the fragment's LiveData this observer handles.
class ViewStateObserver2 constructor(
    val fragment: PaymentOptionsFragment,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val shouldShow: Boolean = value as Boolean
                if (shouldShow) {
                    // The listener is kept on the fragment so the hide branch can pass the same
                    // object to removeViewTreeListener.
                    fragment.treeListener =
                        ViewUtils.attachViewTreeListener(fragment.rootView, fragment.overlayView)
                    fragment.overlayView?.visibility = View.VISIBLE
                    // While the overlay is visible, touches on touchView are consumed. The hide
                    // branch clears the listener with null.
                    fragment.touchView?.setOnTouchListener(
                        ConsumeTouchListener()
                    )
                } else {
                    ViewUtils.removeViewTreeListener(fragment.treeListener, fragment.rootView)
                    fragment.overlayView?.visibility = View.GONE
                    fragment.touchView?.setOnTouchListener(null)
                }
            }

            1 -> {
                value?.let {
                    if (fragment.cardViewModel?.paymentOption?.cardBinInfo == null) fragment.cardViewModel?.paymentOption?.cardBinInfo =
                        CardBinInfo()
                    // A non-String value makes this cast throw. A null value leaves the bin info
                    // untouched.
                    fragment.cardViewModel?.paymentOption?.cardBinInfo?.cardCategory = it as String
                }
            }

            2 -> {
                // The incoming value is ignored. A null activity turns both comparisons false, so
                // the snackbar only appears for a live activity that is not finishing.
                if (fragment.activity?.isDestroyed == false && fragment.activity?.isFinishing == false) {
                    ViewUtils.showSnackBar(
                        fragment.getString(StringIds.payu_payment_option_error_message),
                        DrawableIds.payu_emi,
                        fragment.activity
                    )
                }
            }

            3 -> {
                // The charges come from the fragment's selected option and default to 0.0. For
                // example, amount 1000.0 with no selected option calls updateAmount(1000.0, 0.0,
                // 0.0, 0.0, flag).
                val amount: Double = value as Double
                fragment.paymentViewModel?.run {
                    var gstFlatValue = 0.0
                    val gstPercentageValue = fragment.selectedOption?.gstPercentageValue ?: 0.0
                    val additionalCharges = fragment.selectedOption?.additionalCharge ?: 0.0
                    if (fragment.selectedOption != null) {
                        // The flat GST value is read from the option's cardBinInfo, not from the
                        // option itself.
                        gstFlatValue = fragment.selectedOption!!.cardBinInfo?.gstFlatValue ?: 0.0
                    }
                    // Offers count as applied when either the selected offer has an instant
                    // discount total or an EMI offer is set.
                    val isOffersApplied =
                        InternalConfig.selectedOfferInfo?.totalInstantDiscount != null || InternalConfig.emiOfferInfo != null
                    updateAmount(
                        amount,
                        additionalCharges,
                        gstFlatValue,
                        gstPercentageValue,
                        isOffersApplied = isOffersApplied
                    )
                }

            }

            else -> {
                val isFocused: Boolean = value as Boolean
                if (isFocused) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.strokeLayout,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        ColorIds.one_payu_colorPrimary
                    )
                    // The locked view is hidden on focus, and losing focus does not show it again.
                    fragment.lockedView?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.strokeLayout
                    )
                }
            }
        }
    }
}

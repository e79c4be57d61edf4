/*
 * Updates coupon UI on a GlobalVaultFragment by type code. Code 0 writes a String into the coupon
 * field and moves the cursor to its end. Code 1 handles a failed offer by clearing the globally
 * selected offer and showing a snackbar with the reason. Any other code recolors the stroke view:
 * a String value selects the configured primary color with a resource fallback, and an Int value
 * is used as the color itself.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class TextStrokeColorObserver(private val type: Int, private val fragment: GlobalVaultFragment) :
    Observer<Any> {

    override fun onChanged(value: Any?) {

        when (type) {

            0 -> {
                // This cast smart-casts value to String for the next lines; a null value throws.
                value as String
                fragment.couponInput?.setText(value)
                // Example: "SAVE10" has length 6, so the cursor lands after its last character.
                fragment.couponInput?.setSelection(value.length)
            }

            1 -> {
                // Only the Event in the pair's first slot is read. Its content is consumed once,
                // so a redelivery shows no snackbar, and only a true content acts.
                val status =
                    ((value as Pair<*, *>).first as Event<*>).contentIfNotHandled
                if (status == true) {
                    // Read the failure reason before the selected offer is cleared
                    val failureReason = InternalConfig.selectedOfferInfo?.failureReason
                        ?: fragment.requireContext()
                            .getString(StringIds.payu_offer_not_applicable_on_this)
                    // Clearing the shared offer also affects other readers, such as
                    // FeeChargeObserver, which then subtract no instant discount.
                    InternalConfig.selectedOfferInfo = null
                    ViewUtils.showSnackBar(
                        failureReason,
                        DrawableIds.verification,
                        fragment.requireActivity(),
                        ColorIds.payu_color_FCE9E9
                    )
                }
            }

            else -> {
                // The String's content is ignored; only its type chooses this branch.
                if (value is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.strokeView,
                        SdkUiInitializer.getApiLayer()?.getConfig()?.primaryColor,
                        ColorIds.one_payu_colorPrimary
                    )
                } else {
                    // A value that is neither String nor Int throws ClassCastException here.
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.strokeView,
                        value as Int
                    )
                }
            }
        }
    }
}

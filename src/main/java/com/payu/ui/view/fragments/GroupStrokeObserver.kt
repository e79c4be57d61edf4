/*
 * Drives the group layout and the stroke view of the payment options fragment from observed
 * values. Mode 0 casts the value to Boolean and shows or hides the group layout. Any other mode
 * recolors the stroke view.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.R

class GroupStrokeObserver(
        private val fragment: PaymentOptionsFragment2,
        private val mode: Int
) : Observer<Any> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> {
                val bool = any as Boolean
                if (bool) {
                    fragment.groupLayout?.visibility = View.VISIBLE
                } else
                    fragment.groupLayout?.visibility = View.GONE
            }
            else -> {
                // A String value of any content passes the configured primary color along with a
                // color resource. Otherwise the value must be an Int color, or the cast throws.
                if (any is String) {
                    ViewUtils.updateStrokeColor(
                            fragment.requireActivity(),
                            fragment.strokeView,
                            SdkUiInitializer.apiLayer?.config?.primaryColor,
                            R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                            fragment.requireContext(),
                            fragment.strokeView,
                            any as Int
                    )
                }
            }
        }
    }
}

/*
 * Works like the other stroke observers but with the modes swapped. Mode 0 recolors the fragment's
 * secondary stroke view, and any other mode takes a Boolean event that shows or hides the
 * visibility view.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event
import com.payu.ui.R

class StrokeVisibilityObserver(
    private val fragment: PaymentOptionsFragment2,
    private val mode: Int
) : Observer<Any> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> {
                if (any is String) {
                    ViewUtils.updateStrokeColor(
                            fragment.requireActivity(),
                            fragment.secondaryStrokeView,
                            SdkUiInitializer.apiLayer?.config?.primaryColor,
                            R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                            fragment.requireContext(),
                            fragment.secondaryStrokeView,
                            any as Int
                    )
                }
            }
            else -> {
                // A null result from getContentIfNotHandled leaves the visibility unchanged. True
                // shows the view, and false sets it to GONE so that it takes no layout space.
                val isVisible = (any as Event<Boolean>).getContentIfNotHandled()
                isVisible?.let { visible ->
                    fragment.visibilityView?.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}

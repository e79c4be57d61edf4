/*
 * Serves the payment options fragment's primary stroke and its progress view. Mode 0 takes a
 * Boolean event and hides the progress selection when the event carries true. Any other mode
 * recolors the primary stroke view.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event
import com.payu.ui.R

class PrimaryStrokeObserver(
        private val fragment: PaymentOptionsFragment2,
        private val mode: Int
) :
        Observer<Any> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> {
                val event = any as Event<Boolean>
                event.getContentIfNotHandled()?.let { status ->
                    if (status) PaymentOptionsFragment2.hideSelection(fragment.progressView)
                }
            }
            else -> {
                // Any String value uses the configured primary color with a color resource. A
                // non-String value must be an Int color, or the cast throws.
                if (any is String) {
                    ViewUtils.updateStrokeColor(
                            fragment.requireActivity(),
                            fragment.primaryStrokeView,
                            SdkUiInitializer.apiLayer?.config?.primaryColor,
                            R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                            fragment.requireContext(),
                            fragment.primaryStrokeView,
                            any as Int
                    )
                }
            }
        }
    }
}

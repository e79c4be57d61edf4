/*
 * Mirrors focus on the CVV field. True highlights cvvContainer with the configured primary colour
 * and hides the CVV error text, and false restores the default stroke and leaves the error text
 * alone. ErrorTextObserver writes the same container and text, so whichever of the two runs last
 * sets the stroke.
 */
package com.payu.ui.view.fragments.handlers

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.payu.ui.ColorIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class StrokeToggleObserver(val activity: FragmentActivity, val binding: ExpiryCvvHandler) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        val toggleShow: Boolean = value as Boolean
        if (toggleShow) {
            ViewUtils.updateStrokeColor(
                activity,
                binding.cvvContainer,
                SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                ColorIds.one_payu_colorPrimary
            )
            binding.cvvErrorText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(activity, binding.cvvContainer)
        }
    }
}

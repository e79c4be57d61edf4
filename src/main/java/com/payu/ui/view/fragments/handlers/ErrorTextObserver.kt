package com.payu.ui.view.fragments.handlers

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.payu.ui.ColorIds
import com.payu.ui.model.utils.ViewUtils

class ErrorTextObserver(
    val activity: FragmentActivity,
    val binding: ExpiryCvvHandler
) : Observer<Any?> {
    /**
     * Null clears the CVV error: default stroke and hidden error text. Any string shows the error
     * color and sets the text.
     */
    override fun onChanged(value: Any?) {
        val errorText: String? = value as String?
        if (errorText == null) {
            ViewUtils.updateStrokeColor(activity, binding.cvvContainer)
            binding.cvvErrorText?.visibility = View.GONE
        }
        else {
            ViewUtils.updateStrokeColor(activity, binding.cvvContainer, ColorIds.payu_color_de350b)
            binding.cvvErrorText?.visibility = View.VISIBLE
            binding.cvvErrorText?.text = errorText
        }
    }
}

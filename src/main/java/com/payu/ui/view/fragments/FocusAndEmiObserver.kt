package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.Colors
import com.payu.ui.model.utils.ViewUtils

/**
 * Type:
 * 0 -> focus request
 * 1 -> EMI calculation request
 * else -> input error message
 **/
class FocusAndEmiObserver(val fragment: PaymentOptionsFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 ->  {
                val hasFocus = it as Boolean
                // False never clears focus. It does nothing.
                if (hasFocus) fragment.inputField.requestFocus()
            }
            1 ->  {
                val calculateEmi = it as CalculateEmiRequest
                // Requests arriving while shouldCalculateEmi is false are dropped, not queued.
                if (fragment.shouldCalculateEmi) fragment.cardViewModel?.calculateEmi(calculateEmi)
            }
            else ->   {
                // Null hides the error and restores the default stroke, unless the field has the focus (its
                // outline stays). Any non-null message, even an empty one, shows the error view.
                val errorMsg = it as String?
                if (errorMsg == null) {
                    if (fragment.cardViewModel?.nameFocused?.value != true) ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.inputLayout)
                    fragment.tvError?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.inputLayout, Colors.payu_color_de350b)
                    fragment.tvError?.visibility = View.VISIBLE
                    fragment.tvError?.text = errorMsg
                }
            }
        }

    }
}

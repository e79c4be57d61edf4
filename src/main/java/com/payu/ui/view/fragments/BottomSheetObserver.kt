/*
 * Reacts to LiveData values for an EmiTenureFragment, with the constructor's type choosing the
 * branch: 0 sends an EMI calculation request to the card view model, and any other type reads the
 * value as a style and opens a rounded-corner bottom sheet.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class BottomSheetObserver(val fragment: EmiTenureFragment, val type : Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 ->  {
                val calculateEmi = it as CalculateEmiRequest
                fragment.cardViewModel?.calculateEmi(calculateEmi)
            }
            else -> {
                val style = it as Int
                // The sheet is not shown while the activity is finishing or destroyed.
                if (!fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(style)
                    fragment.bottomSheet?.show(fragment.requireActivity().supportFragmentManager, fragment.bottomSheet?.tag)
                    fragment.bottomSheet?.setListener(fragment)
                }
            }
        }
    }
}

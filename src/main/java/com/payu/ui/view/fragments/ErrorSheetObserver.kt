/*
 * Turns one observed value into UI on the hosting payment options fragment, with the constructor's
 * mode choosing how. Mode 0 casts the value to Int and opens a rounded bottom sheet. Any other
 * mode casts it to a nullable String and shows or hides the fragment's error text.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.R

class ErrorSheetObserver(
    private val fragment: PaymentOptionsFragment2,
    private val mode: Int
) : Observer<Any> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> {
                val data = any as Int
                // This check runs before the fragment manager is touched. If the fragment is
                // detached, or its activity is finishing or destroyed, the update is dropped.
                if (fragment.activity == null || fragment.requireActivity().isFinishing
                    || fragment.requireActivity().isDestroyed
                ) return
                fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(
                    data
                )
                fragment.bottomSheet?.show(
                    fragment.requireActivity().supportFragmentManager,
                    "VerificationMode_Bottom_Sheet_Tag"
                )
                fragment.bottomSheet?.setListener(fragment)
            }
            else -> {
                val data = any as String?
                if (data != null) {
                    fragment.errorText?.text = data
                    fragment.errorText?.setTextColor(
                        fragment.requireContext().getColor(R.color.payu_color_de350b)
                    )
                    fragment.errorText?.visibility = View.VISIBLE
                } else {
                    fragment.errorText?.visibility = View.GONE
                }
            }
        }
    }
}

/*
 * Reacts to LiveData values on behalf of a PaymentOptionsFragment2, and the constructor's type
 * decides how each value is read. Type 0 treats the value as a bottom-sheet type and shows a
 * RoundedCornerBottomSheet. Any other type treats it as title text, colours it and makes the
 * fragment's title view visible.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class AccountTypeObserver(val fragment: PaymentOptionsFragment2, val type: Int) :
Observer<Any?> {
  override fun onChanged(data: Any?) {
    when (type) {
      0 -> {
        val bottomSheetType: Int = data as Int
        fragment.apply {
          // The sheet is shown only while the hosting activity is attached and is neither
          // finishing nor destroyed, so nothing is shown into an activity that is going away.
          if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            accountTypeSheet =
                RoundedCornerBottomSheet.newInstance(bottomSheetType)
            accountTypeSheet?.show(
                    requireActivity().supportFragmentManager, "AccountType_Bottom_Sheet_Tag")
            accountTypeSheet?.setListener(fragment)
          }
        }
      }
      else -> {
        val title: String? = data as String?
        fragment.titleText?.text = title
        ViewUtils.updateTextColor(
                fragment.requireContext(),
                fragment.titleText,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.payu_color_0065ff)
        fragment.titleText?.visibility = View.VISIBLE
      }
    }
  }
}

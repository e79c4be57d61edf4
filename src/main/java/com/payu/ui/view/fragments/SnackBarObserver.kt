/*
 * For an EmiTenureFragment, the value is always cast to Boolean. Type 0 shows the tenure revisit
 * snackbar whatever the value is, and other types dismiss the bottom sheet only on true.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.Drawables
import com.payu.ui.Strings
import com.payu.ui.model.utils.ViewUtils

class SnackBarObserver(val fragment: EmiTenureFragment, val type : Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val bool = it as Boolean
        when(type) {
            0 ->  ViewUtils.showSnackBar(fragment.requireContext().resources.getString(Strings.payu_tenure_revisit_message), Drawables.payu_emi, fragment.requireActivity())
            else -> if (bool) fragment.bottomSheet?.dismiss()
        }
    }

}

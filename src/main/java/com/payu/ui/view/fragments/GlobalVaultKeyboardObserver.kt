package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.DrawableIds
import com.payu.ui.StringIds
import com.payu.ui.model.utils.ViewUtils

/**
 * Observer for [GlobalVaultFragment]: type 0 hides or shows the soft keyboard, type 1 shows
 * the payment option error, any other type updates the global vault text.
 */
internal class GlobalVaultKeyboardObserver(
    private val fragment: GlobalVaultFragment,
    private val observerType: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (observerType) {
            0 -> {
                // True hides the keyboard using the window token of globalVaultText. False shows
                // it again.
                if (t as Boolean) {
                    ViewUtils.hideSoftKeyboardFromToken(fragment.requireActivity(), fragment.globalVaultText)
                } else {
                    ViewUtils.showSoftKeyboard(fragment.requireActivity())
                }
            }
            1 -> {
                // requireActivity throws once the fragment is detached, so the activity is checked
                // first. No snackbar is shown on a destroyed or finishing activity.
                if (fragment.activity != null && !fragment.requireActivity().isDestroyed() && !fragment.requireActivity().isFinishing()) {
                    ViewUtils.showSnackBar(fragment.getString(StringIds.payu_payment_option_error_message), DrawableIds.payu_emi, fragment.activity)
                }
            }
            else -> {
                // A null value clears the text.
                fragment.globalVaultText?.text = t as String?
            }
        }
    }
}

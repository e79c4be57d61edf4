/*
 * Applies bottom-sheet and related view state to a PaymentOptionsFragment, with type choosing the
 * branch. Type 0 opens a RoundedCornerBottomSheet for a sheet id, 1 shows or hides the progress
 * dialog, and 2 toggles sheetView. Any other type refreshes the global vault phone row and clears
 * the current option's error. The fragment itself becomes the sheet's listener, so it receives the
 * sheet's callbacks.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event

class SheetObserver(
    val fragment: PaymentOptionsFragment,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val self = fragment
        when (type) {
            0 -> {
                val sheetId = t as Int
                // With no activity, or one that is finishing or destroyed, the sheet id is dropped
                // and no sheet is shown.
                if (self.activity != null && !self.requireActivity().isFinishing &&
                    !self.requireActivity().isDestroyed
                ) {
                    val sheet = RoundedCornerBottomSheet.newInstance(sheetId)
                    self.bottomSheet = sheet
                    // newInstance may return null, in which case bottomSheet is set to null and
                    // nothing is shown or listened to.
                    sheet?.show(self.requireActivity().supportFragmentManager, self.bottomSheet?.tag)
                    self.bottomSheet?.setListener(self)
                }
            }

            // Only an unconsumed event holding true opens the dialog; a consumed event or any
            // other content hides it.
            1 -> if ((t as Event<*>).getContentIfNotHandled() == true) {
                ViewUtils.showProgressDialog(fragment.context)
            } else {
                ViewUtils.hideProgressDialog()
            }

            2 -> when (t as Boolean) {
                true -> self.sheetView?.visibility = View.VISIBLE
                false -> self.sheetView?.visibility = View.GONE
            }

            else -> when (t as Boolean) {
                // On true, updateGlobalVaultPhone runs directly, without touching the row's
                // visibility or the option's error.
                true -> self.updateGlobalVaultPhone()
                else -> {
                    // The layout is looked up once and cached on the fragment; before the view
                    // exists it stays null, and the visibility changes below do nothing.
                    if (self.globalVaultPhoneLayout == null) {
                        self.globalVaultPhoneLayout =
                            self.view?.findViewById(R.id.rlGlobalVaultPhoneStting)
                    }
                    val global = self.paymentViewModel?.globalVaultPhoneNumber?.value
                    when {
                        // The row shows only when a vault number is present; a null or empty value
                        // hides it.
                        global.isNullOrEmpty().not() -> {
                            self.globalVaultPhoneLayout?.visibility = View.VISIBLE
                            self.updateGlobalVaultPhone()
                        }

                        else -> {
                            self.globalVaultPhoneLayout?.visibility = View.GONE
                        }
                    }
                    // selectedOption is reassigned with its error set to an empty string; if
                    // selectedPaymentOption is null, selectedOption becomes null.
                    self.paymentViewModel?.apply {
                        selectedOption.value = selectedPaymentOption?.apply {
                            setError("")
                        }
                    }
                }
            }
        }
    }
}

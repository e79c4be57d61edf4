/*
 * Routes a click by an integer type code: code 0 deletes the selected saved payment option from a
 * saved-option fragment, and any other code hands the click to a 3DS2 challenge screen. The two
 * untyped constructor arguments are only cast inside onClick, so the caller must pass a
 * SavedOptionFragment and RoundedCornerBottomSheet for code 0, or a ThreeDS2Button and
 * ChallengeActivity otherwise. A mismatch throws ClassCastException when the click happens, not
 * when the listener is built.
 */
package com.payu.ui.view.fragments

import android.view.View
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button

class ActionClickListener(private val type: Int, private val one: Any, private val two: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {

        when (type) {

            // The bottom sheet is dismissed on both the online and the offline path.
            0 -> {
                val context = (one as SavedOptionFragment)
                // Deletion runs only when online; offline, a network receiver is registered and a
                // no-internet snackbar is shown instead.
                if (ViewUtils.isInternetAvailable(context.requireContext())) {
                    ViewUtils.dismissSnackBar()
                    // With no selected option, nothing is deleted.
                    context.selectedOption?.let {
                        val userLocalToken = Utils.getGlobalVaultStoredUserToken(
                            context.requireActivity().applicationContext
                        )

                        // Before deletion, the option's phone number is overwritten with the
                        // second value of the stored user token pair, or an empty string when that
                        // value is null.
                        context.selectedOption?.phoneNumber = userLocalToken.second ?: ""
                        // The delete call needs both the view model and the api layer; if either
                        // is null it is silently skipped.
                        context.savedOptionViewModel?.let { it1 ->
                            SdkUiInitializer.apiLayer?.deleteSavedOption(it, it1)
                        }
                    }
                } else {
                    NetworkManager.registerReceiver(
                        context.requireContext().applicationContext
                    )
                    ViewUtils.showSnackBar(
                        context.resources.getString(StringIds.payu_no_internet_connection),
                        DrawableIds.payu_no_internet,
                        context.activity
                    )
                }
                (two as RoundedCornerBottomSheet).dismiss()
            }
            else -> {
                // Hands the click on to the 3DS2 challenge screen's button handler
                ChallengeActivity.F(
                    one as ThreeDS2Button,
                    two as ChallengeActivity,
                    view
                )
            }
        }
    }
}

/*
 * Branch 0 expects a Pair of an Event and an optional message, and it shows an error snackbar. Any
 * other branch runs a global-vault logout. It resets the logout flag in the checkout view model
 * and raises the loading flags. It then sends a quick-pay request through the API layer with a
 * GvQuickPayListener bound to that view model. Finally it hides the vault views and logs an
 * analytics event.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.GvQuickPayListener

/** Observer shared by two LiveData sources of [PaymentOptionFragment]; [branch] selects which one it handles. */
class GvLogoutObserver(val fragment: PaymentOptionFragment, val branch: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(branch){
            0 -> {
                val errorMessage = value as Pair<*, *>
                // The snackbar appears only when the Event's getContentIfNotHandled returns true;
                // null or false shows nothing.
                if (errorMessage.first.let { (it as Event<*>).getContentIfNotHandled() } == true)
                    // When the pair's second element is null, the message falls back to the "try
                    // another payment" string.
                    ViewUtils.showSnackBar(
                        errorMessage.second as String? ?: fragment.requireContext().getString(R.string.payu_please_try_another_payment),
                        R.drawable.verification,
                        fragment.requireActivity(),
                        R.color.payu_color_FCE9E9
                    )
            }
            else -> {
                fragment.checkoutPaymentViewModel?.let {
                    // SI transactions track logout in siTxnLogoutState and others in
                    // gvLogoutState, and only the matching flag is reset.
                    if (Utils.isSiTxn()) {
                        it.siTxnLogoutState.value = false
                    } else {
                        it.gvLogoutState.value = false
                    }
                    val globalVaultUserData = Utils.getGlobalVaultStoredUserToken(
                        it.userCredentials
                    )

                    it.gvLogoutLoading.value = true
                    it.gvLogoutProgress.value = true

                    val params = hashMapOf<String, String>()
                    // The stored pair is read as (token, mobile number), and a null in either
                    // becomes an empty string so the map holds only non-null values.
                    params["userToken"] = globalVaultUserData.first as String? ?: ""
                    params["merchantid"] = it.merchantId
                    params["mobileNumber"] = (globalVaultUserData.second as String?) ?: ""

                    SdkUiInitializer.apiLayer
                        ?.fetchGvQuickPay(params, false, GvQuickPayListener(it, 0))
                }

                // These views are hidden even when checkoutPaymentViewModel is null and no request
                // is sent.
                fragment.llSavedOptionsGlobalVault?.visibility = View.GONE
                fragment.tvUnlockResultText?.visibility = View.GONE
                fragment.tvTpvInfoButton?.visibility = View.GONE

                val eventMap = hashMapOf<String, Any>()
                AnalyticsUtils.logData(
                    fragment.requireContext(),
                    "GV Logout Clicked",
                    eventMap
                )
            }
        }
    }
}

/*
 * Drives the global vault area of an EmiTenureFragment from LiveData, with type choosing the
 * branch. Type 0 reacts to a vault-expired Event by calling the analytics callback's
 * showOfferAppliedDialog with the selected payment option and turning on progress in the card view
 * model. Any other type takes the remaining-time string and refreshes the timer, phone number and
 * settings icon inside globalVaultView.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.payu.payuanalytics.analytics.network.PayuAnalyticsCallback
import com.payu.ui.ViewIds
import com.payu.ui.viewmodel.Event

class VaultTimerObserver(val fragment: EmiTenureFragment, val type : Int) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 ->   {
                val vaultExpiredEvent = it as Event<Boolean>
                if (vaultExpiredEvent.getContentIfNotHandled() == true)  {
                    val payuAnalyticsCallback = PayuAnalyticsCallback(fragment.requireContext())
                    payuAnalyticsCallback.showOfferAppliedDialog(fragment.paymentViewModel?.selectedPaymentOption)
                    fragment.cardViewModel?.setProgress(true)
                }
            }
            else ->  {
                val remainingTime = it as String?
                val globalVaultView = fragment.globalVaultView
                val tvTimer = globalVaultView?.findViewById<TextView>(ViewIds.tvTimer)
                val tvGlobalVaultPhoneNumber = globalVaultView?.findViewById<TextView>(ViewIds.tvGlobalVaultPhoneNumber)
                val ivGvSettings = globalVaultView?.findViewById<ImageView>(ViewIds.ivGvSettings)
                tvTimer?.text = remainingTime
                val gvPhone = fragment.paymentViewModel?.globalVaultPhoneNumber?.value
                tvGlobalVaultPhoneNumber?.text = gvPhone
                // The phone number and the settings icon share visibility: both are hidden when
                // the phone number is null or empty.
                if(gvPhone.isNullOrEmpty())  {
                    tvGlobalVaultPhoneNumber?.visibility = View.GONE
                    ivGvSettings?.visibility = View.GONE
                } else {
                    tvGlobalVaultPhoneNumber?.visibility = View.VISIBLE
                    ivGvSettings?.visibility = View.VISIBLE
                }
                // The container is shown when either a remaining time or a phone number is
                // present. It is hidden only when both are null or empty, so an empty timer with a
                // saved number stays visible.
                if(!remainingTime.isNullOrEmpty()) {
                    globalVaultView?.visibility = View.VISIBLE
                }
                else if(!gvPhone.isNullOrEmpty()) {
                    globalVaultView?.visibility = View.VISIBLE
                } else {
                    globalVaultView?.visibility = View.GONE
                }
            }

        }
    }

}

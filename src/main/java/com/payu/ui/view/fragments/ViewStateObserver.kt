/*
 * Applies view-state changes to a PaymentOptionsFragment, with the type deciding how the value is
 * read. Type 0 toggles conditionalLayout, and type 1 updates or resets the amount breakdown. Type
 * 2 shows or hides the applied coupon, and other types switch highlightLayout's stroke between the
 * primary color and the default.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.Colors
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class ViewStateObserver(val fragment : PaymentOptionsFragment, val type : Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 -> {
                val visibility = it as Boolean
                fragment.conditionalLayout?.visibility = if (visibility) View.VISIBLE else View.GONE
            }
            1 ->   {
                val isAmountUpdateNeeded = it as Boolean
                if(isAmountUpdateNeeded)  {
                    // The payable amount is null when there is no instant discount. Otherwise it
                    // is the payment amount minus that discount; for example, 500.0 minus 50.0
                    // gives 450.0.
                    val amountPayable = InternalConfig.selectedOfferInfo?.totalInstantDiscount?.let { totalInstantDiscount -> SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(totalInstantDiscount) }
                    // The breakdown expands only when an instant discount exists.
                    fragment.amountViewModel?.updateAmounts(amountPayable, fragment.additionalCharge, fragment.gstFlatValue, fragment.gstPercentageValue, shouldExpand = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null)
                }
                else {
                    fragment.amountViewModel?.resetAmounts(shouldExpand = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null)
                }
            }

            2 -> {
                val appliedCoupon = it as String?
                if(appliedCoupon != null) {
                    fragment.appliedCouponLayout?.visibility = View.VISIBLE
                    fragment.tvAppliedCoupon?.text = appliedCoupon
                }
                else
                    fragment.appliedCouponLayout?.visibility = View.GONE
            }

            else -> {
                val boolVal = it as Boolean
                if (boolVal)
                    // The configured primary color, which may be null, is passed together with
                    // Colors.one_payu_colorPrimary as a second color.
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.highlightLayout, SdkUiInitializer.apiLayer?.config?.primaryColor, Colors.one_payu_colorPrimary)
                else
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.highlightLayout)
            }

        }
    }
}

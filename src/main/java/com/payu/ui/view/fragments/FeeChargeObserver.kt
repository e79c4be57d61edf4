/*
 * Observes LiveData for a GlobalVaultFragment in a mode chosen by type: code 0 reads a Boolean
 * that shows or hides the fee layout, and any other code reads a PaymentOption and pushes fee
 * details into the fragment's payment view model. The base amount is the payment params amount
 * minus the selected offer's total instant discount. Fee combinations are used unless the merchant
 * passes the additional charge; otherwise the option's own additionalCharge and gstValue are sent.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.utils.Utils

class FeeChargeObserver(private val type: Int, private val fragment: GlobalVaultFragment) :
    Observer<Any> {

    override fun onChanged(value: Any?) {

        when (type) {

            0 -> {
                // A null value throws here, because it is cast to a non-null Boolean.
                val showFeeloader = value as Boolean
                if (showFeeloader) {
                    fragment.feeLayout?.let {
                        it.visibility = View.VISIBLE
                    }
                } else {
                    fragment.feeLayout?.let {
                        it.visibility = View.GONE
                    }
                }
            }

            else -> {
                // A null option leaves the fee details unchanged.
                val paymentOption = value as PaymentOption?
                paymentOption?.let {
                    val isPassAdditionalCharge =
                        Utils.isAdditionalChargePassedByMerchant()
                    // If fee combinations exist but the merchant passes the charge, control falls
                    // to the additionalCharge branch; if that is null too, no update is made.
                    if (it.feeCombinations != null && !isPassAdditionalCharge) {
                        // Example: amount "1000" with an instant discount of 50 gives 950.0, and
                        // with no selected offer the discount defaults to 0.0, giving 1000.0. The
                        // pair's first and second values fill the sixth and seventh arguments, and
                        // the last argument is true only when an offer is selected.
                        it.feeCombinations?.let { fee ->
                            fragment.paymentViewModel?.updateFeeDetails(
                                SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount?.toDouble()
                                    ?.minus(
                                        InternalConfig.selectedOfferInfo?.totalInstantDiscount
                                            ?: 0.0
                                    ),
                                null, null, null, false,
                                CFManager.getCFandTaxAmountFromFeeComb(fee)?.first,
                                CFManager.getCFandTaxAmountFromFeeComb(fee)?.second, InternalConfig
                                    .selectedOfferInfo != null
                            )
                        }
                    } else if (it.additionalCharge != null) {
                        // This path fills the second and third arguments with the charge and GST
                        // and leaves the fee-combination slots null.
                        fragment.paymentViewModel?.updateFeeDetails(
                            SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount?.toDouble()
                                ?.minus(
                                    InternalConfig.selectedOfferInfo?.totalInstantDiscount
                                        ?: 0.0
                                ), it.additionalCharge, it.gstValue, null,
                            false,
                            null,
                            null,
                            InternalConfig.selectedOfferInfo != null
                        )
                    }
                }
            }
        }
    }
}

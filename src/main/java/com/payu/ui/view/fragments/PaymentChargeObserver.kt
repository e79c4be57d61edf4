/*
 * Recomputes charges on the EMI tenure fragment from observed values. Mode 0 takes a nullable
 * PaymentOption, pulls a bank code from its otherParams map and pushes either a CF-and-tax
 * breakdown or a merchant-passed GST breakdown to the payment view model. Any other mode takes a
 * nullable message that shows the EMI summary title or hides the summary layout.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.utils.Utils
import java.util.HashMap

class PaymentChargeObserver(
        private val fragment: EmiTenureFragment,
        private val mode: Int
) : Observer<Any> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> {
                val bankCode = any as PaymentOption?
                bankCode?.otherParams?.let { params ->
                    val bankCodeFromMap = (params as? HashMap<String, Any>)?.let { Utils.getBankCodeFromMap(it) }
                    bankCodeFromMap?.let {
                        val cfAmount =
                                CFManager.getCFandTaxAmount(bankCodeFromMap)
                        val isPassedByMerchant: Boolean = Utils.isAdditionalChargePassedByMerchant()
                        // If CF amounts exist and the charge is not passed by the merchant, the
                        // pair's first and second become the CF and tax amounts. If the charge is
                        // passed by the merchant, the EMI option's GST values are used whether or
                        // not CF amounts exist. If neither case holds, nothing is updated.
                        if (cfAmount != null && !isPassedByMerchant) {
                            fragment.paymentViewModel?.updateCharges(
                                // The selected EMI option's principal wins, even when it is null
                                totalAmount = if (fragment.selectedEmiOption != null) fragment.selectedEmiOption?.revisedPrincipalAmount
                                    else SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                                        ?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0),
                                cfAmount = cfAmount.first,
                                taxAmount = cfAmount.second,
                                isAdditionalChargeAvailable = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
                                        || InternalConfig.emiOfferInfo != null
                            )
                        } else if (isPassedByMerchant) {
                            // A missing GST flat value or additional charge defaults to 0.0, while
                            // a missing GST percentage stays null. The additional-charge flag is
                            // set when an instant discount or an EMI offer is present.
                            fragment.paymentViewModel?.updateCharges(
                                totalAmount = if (fragment.selectedEmiOption != null) fragment.selectedEmiOption?.revisedPrincipalAmount
                                    else SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                                        ?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0),
                                gstFlatValue = fragment.selectedEmiOption?.cardBinInfo?.gstFlatValue
                                    ?: 0.0,
                                gstPercentage = fragment.selectedEmiOption?.gstPercentageValue,
                                additionalCharge = fragment.selectedEmiOption?.additionalCharge
                                    ?: 0.0,
                                isAdditionalChargeAvailable = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
                                        || InternalConfig.emiOfferInfo != null
                            )
                        }
                    }
                }
            }
            else -> {
                val message = any as String?
                if (message != null) {
                    fragment.emiSummaryLayout?.visibility = View.VISIBLE
                    fragment.emiSummaryTitle?.text = message
                } else {
                    fragment.emiSummaryLayout?.visibility = View.GONE
                }
            }
        }
    }
}

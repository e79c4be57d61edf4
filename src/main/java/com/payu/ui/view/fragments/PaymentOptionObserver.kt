/*
 * Branch 0 takes the selected payment option and computes the payable amount from the API layer's
 * payment params minus any instant offer discount. It passes that amount with the option's charges
 * to updateAmountDetails on the payment view model. Charges come from fee combinations through
 * CFManager unless the merchant passes the additional charge. Otherwise they come from the
 * option's own additional charge and GST fields. Any other branch appends an OTM setup message
 * section when the option is unavailable.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.Utils

/** Observer shared by two LiveData sources of [NetBankingFragment]; [branch] selects which one it handles. */
class PaymentOptionObserver(
    val fragment: NetBankingFragment,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // A null option leaves the amount details untouched.
                val selectedPaymentOption = value as PaymentOption?

                if (selectedPaymentOption != null) {
                    val baseApiLayer = SdkUiInitializer.apiLayer
                    val payUPaymentParams = baseApiLayer?.getPayUPaymentParams()
                    // For example, amount 100 with a totalInstantDiscount of 10.0 gives 90.0, and
                    // with no selected offer or no discount it stays 100.0. If the API layer, its
                    // params or the amount is null, the amount passed on is null.
                    val amount =
                        if (baseApiLayer != null && payUPaymentParams != null && payUPaymentParams.amount != null) {
                            val offerDiscountAmount =
                                if (InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo?.totalInstantDiscount != null)
                                    InternalConfig.selectedOfferInfo?.totalInstantDiscount!! else 0.0
                            payUPaymentParams.amount!!.toDouble().minus(offerDiscountAmount)
                        } else {
                            null
                        }
                    val isAdditionalChargePassedByMerchant =
                        Utils.isAdditionalChargePassedByMerchant()
                    // Fee combinations take priority over the option's own additionalCharge and
                    // gstValue whenever both exist and the merchant does not pass the charge.
                    if (selectedPaymentOption.feeCombinations != null && !isAdditionalChargePassedByMerchant) {
                        val cFandTaxAmountFromFeeComb =
                            CFManager.getCFandTaxAmountFromFeeComb(
                                selectedPaymentOption.feeCombinations
                            )
                        // The pair is (convenience charge, tax).
                        fragment.paymentViewModel?.updateAmountDetails(
                            amount,
                            applicableTax = cFandTaxAmountFromFeeComb?.second,
                            convenienceCharge = cFandTaxAmountFromFeeComb?.first,
                            isOfferApplied = InternalConfig.selectedOfferInfo != null
                        )
                    } else if (selectedPaymentOption.additionalCharge != null && !selectedPaymentOption.additionalCharge.equals(
                            null
                        ) && selectedPaymentOption.gstValue != null && !selectedPaymentOption.gstValue.equals(
                            null
                        )
                    ) {
                        // The positional arguments here are amount, charge, GST value and GST
                        // percentage, and if neither branch matches, nothing is updated.
                        fragment.paymentViewModel?.updateAmountDetails(
                            amount,
                            selectedPaymentOption.additionalCharge,
                            selectedPaymentOption.gstValue,
                            selectedPaymentOption.gstPercentageValue,
                            isOfferApplied = InternalConfig.selectedOfferInfo != null
                        )
                    }

                }
            }
            else -> {
                val isOptionUnavailable = value as Boolean

                if (isOptionUnavailable) {
                    val otherOptionsViews = AdapterViewSections.OTMMessageView(
                        fragment.getString(R.string.payu_setup_otm),
                        fragment.getString(R.string.payu_setup_otm_message)
                    )
                    // The section goes into both the fragment's list and the adapter so the two
                    // stay aligned, and each true emission appends another copy.
                    fragment.sectionList.add(otherOptionsViews)
                    fragment.netBankingAdapter.addSection(otherOptionsViews)
                }
            }
        }
    }
}

/*
 * Feeds BIN-lookup results and related state into a PaymentOptionsFragment, with type choosing the
 * branch. Type 0 sets the status text, 1 shows or hides the progress dialog, 2 handles an
 * offer-not-applicable event, and any other type treats t as BinBaseDetails. For that last type,
 * the fee comes from CFManager when feeCombinations exist and
 * Utils.isAdditionalChargePassedByMerchant() is false. Otherwise the card-level additionalCharge
 * is used, but only when it is non-zero. Both paths subtract the selected offer's instant discount
 * and report the offer as applied only when selectedOfferInfo is set.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.BinBaseDetails
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class BinDetailsObserver(
    val fragment: PaymentOptionsFragment,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val self = fragment
        when (type) {
            0 -> fragment.statusText?.text = t as String?

            1 -> if (t as Boolean) ViewUtils.showProgressDialog(fragment.context) else ViewUtils.hideProgressDialog()

            // Only the event in the Pair's first slot is read; the second slot is ignored.
            2 -> if (((t as Pair<*, *>).first as Event<*>).getContentIfNotHandled() == true) {
                // The snackbar appears only while an offer is selected, showing its failureReason
                // or the generic not-applicable text.
                if (InternalConfig.selectedOfferInfo != null) {
                    ViewUtils.showSnackBar(
                        InternalConfig.selectedOfferInfo?.failureReason
                            ?: self.requireContext().getString(R.string.payu_offer_not_applicable_on_this),
                        R.drawable.verification, self.requireActivity(), R.color.payu_color_FCE9E9
                    )
                }
                // The offer is marked unapplied whether or not the snackbar was shown.
                self.calculateEmiViewModel?.apply { setOfferApplied(false) }
            }

            else -> (t as BinBaseDetails?)?.let {
                // cardType is updated before any fee check, so it changes even when no EMI
                // recalculation follows.
                fragment.paymentViewModel?.cardType = it.cardBinInfo?.cardType
                // A merchant-passed charge sends control to the card-level branch below, even when
                // fee combinations are present.
                val additionalChargePassedByMerchant = Utils.isAdditionalChargePassedByMerchant()
                if (it.feeCombinations != null && additionalChargePassedByMerchant.not()) {
                    it.feeCombinations?.let { feeCombinations ->
                        CFManager.getCFandTaxAmountFromFeeComb(feeCombinations).let { feePair ->
                            fragment.paymentViewModel?.let { payVm ->
                                val feeSi = it.feeCombinationsSi
                                // siFeeCombinations is only overwritten for SI transactions;
                                // otherwise it keeps its earlier value.
                                if (Utils.isSiTxn()) {
                                    payVm.siFeeCombinations = feeSi
                                }
                            }
                            // The first item of feePair is the flat charge and the second is the
                            // tax, e.g. amount 2000 with no selected offer becomes 2000 minus 0.0,
                            // which is 2000.0; if feePair is null, both charges go as null.
                            fragment.paymentViewModel?.calculateEmi(
                                amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(
                                    InternalConfig.selectedOfferInfo?.totalInstantDiscount
                                        ?: 0.0
                                ),
                                additionalChargeFlat = feePair?.first,
                                additionalChargeTax = feePair?.second,
                                offerApplied = InternalConfig.selectedOfferInfo != null
                            )
                        }
                    }
                } else it.cardBinInfo?.let { cardBinInfo ->
                    if (cardBinInfo.additionalCharge != null && cardBinInfo.additionalCharge != 0.0) {
                        // A null or 0.0 card charge skips the recalculation entirely, leaving the
                        // EMI values from before.
                        fragment.paymentViewModel?.calculateEmi(
                            amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(
                                InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0
                            ),
                            additionalCharge = it.cardBinInfo?.additionalCharge,
                            gstFlatValue = it.cardBinInfo?.gstFlatValue,
                            gstPercentageValue = it.cardBinInfo?.gstPercentageValue,
                            offerApplied = InternalConfig.selectedOfferInfo != null
                        )
                    }
                }
            }
        }
    }
}

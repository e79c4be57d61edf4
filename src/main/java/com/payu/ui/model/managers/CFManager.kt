package com.payu.ui.model.managers

import com.payu.base.models.FeeCombinations
import com.payu.ui.SdkUiInitializer

/**
 * The convenience fees of the running payment: the fee combination of each payment category that
 * the gateway's answer gave, and whether cards (CC/DC) are supported for them.
 */
object CFManager {
    @JvmField
    val feeCombinations = HashMap<String, FeeCombinations>()
    @JvmField
    var isCCDCSupported = false

    @JvmStatic
    fun addCFData(category: String, feeCombination: FeeCombinations, isCCDCSupported: Boolean) {
        feeCombinations[category] = feeCombination
        this.isCCDCSupported = isCCDCSupported
    }

    /** The convenience fee and its tax of a bank code's fee combination (by sub-category, else by category). */
    @JvmStatic
    fun getCFandTaxAmount(bankCode: String): Pair<Double, Double>? =
        (feeCombinations.values.firstOrNull { it.subCategory == bankCode } ?: feeCombinations[bankCode])
            ?.let { getCFandTaxAmountFromFeeComb(it) }

    /**
     * The convenience fee and its tax for the payment's amount, from the charge of the fee
     * combination whose amount range holds it: (fee, tax), or null when no charge applies.
     */
    @JvmStatic
    fun getCFandTaxAmountFromFeeComb(feeCombinations: FeeCombinations): Pair<Double, Double>? {
        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: return null
        val charge = feeCombinations.charges.firstOrNull {
            (it.minAmount == null || amount >= it.minAmount) && (it.maxAmount == null || amount <= it.maxAmount)
        } ?: return null
        val value = charge.chargeValue ?: 0.0
        val fee = if (charge.chargeType.equals("percentage", true)) amount * value / 100 else value
        return Pair(fee, fee * (charge.taxValue ?: 0.0) / 100)
    }
}

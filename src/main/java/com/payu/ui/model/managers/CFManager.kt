package com.payu.ui.model.managers

import com.payu.base.models.FeeCombinations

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
}

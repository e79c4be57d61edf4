package com.payu.ui.model.managers

import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig

/** Narrows the EMI tenures to those that the selected offer applies to. */
object OfferFilterManager {
    /** The tenures of the offer's EMI bank (all of them when the offer names no EMI option). */
    @JvmStatic
    fun handleEMITenureOnOfferSelection(list: ArrayList<EMIOption>?): ArrayList<EMIOption>? {
        val bankCode = InternalConfig.emiOfferInfo?.otherParams?.get("bankCode") ?: return list
        return list?.filterTo(ArrayList()) { it.otherParams?.get("bankCode") == bankCode }
    }
}

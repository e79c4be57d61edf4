package com.payu.base.models

/** The convenience fees of a payment mode (its category and sub-category), one charge per amount range. */
class FeeCombinations(
    var category: String?,
    var subCategory: String?,
    var convenienceFeeCharges: ArrayList<ConvenienceFeeCharges>?
)

/** A convenience fee: "percentage" of the amount or a flat value, for amounts in [minAmount, maxAmount], with its tax in percent. */
class ConvenienceFeeCharges(
    var chargeType: String?,
    var chargeValue: Double?,
    var minAmount: Double?,
    var maxAmount: Double?,
    var taxValue: Double?
)

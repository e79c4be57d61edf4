package com.payu.base.models.calculateEmi

/**
 * The amounts that the EMIs and the payable total are worked out from: the amount (after any
 * instant discount), the charges added to it (flat, or a fee with its tax), and whether an offer applies.
 */
class CalculateEmiRequest(
    val amount: Double?,
    val additionalCharge: Double?,
    val gstFlatValue: Double?,
    val gstPercentageValue: Double?,
    val offerApplied: Boolean
)

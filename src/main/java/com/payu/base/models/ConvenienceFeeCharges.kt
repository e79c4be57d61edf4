package com.payu.base.models

/** One convenience-fee charge: its type (e.g. PERCENTAGE or FLAT), value, the amount range it applies to, and its tax. */
class ConvenienceFeeCharges(
    val chargeType: String?,
    val chargeValue: Double?,
    val minAmount: Double?,
    val maxAmount: Double?,
    val taxValue: Double?
) : java.io.Serializable

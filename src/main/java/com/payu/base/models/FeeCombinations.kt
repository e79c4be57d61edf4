package com.payu.base.models

/** The convenience-fee charges of a payment category (and sub-category). */
class FeeCombinations(
    val category: String?,
    val subCategory: String?,
    val charges: ArrayList<ConvenienceFeeCharges>
) : java.io.Serializable

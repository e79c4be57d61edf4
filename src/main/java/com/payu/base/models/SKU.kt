package com.payu.base.models

/** A product (stock-keeping unit) of the cart, with the offers it takes and whether its offer pays back as cashback. */
class SKU(
    val skuAmount: String?,
    val skuCode: String?,
    val skuId: String?,
    var skuName: String?,
    val offerKeys: ArrayList<String>?,
    val isCashback: Boolean
)

/** The cart's products, as the merchant gives them in the payment params. */
class SkuDetails(var skus: ArrayList<SKU>?)

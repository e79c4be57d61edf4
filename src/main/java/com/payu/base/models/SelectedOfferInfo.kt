package com.payu.base.models

/**
 * The gateway's answer on the offer for the chosen option: the amount, the instant discount (and a
 * cashback), the amount after it, whether the offer is valid, and the offers that apply, by key.
 */
class SelectedOfferInfo(
    var amount: Double?,
    var totalInstantDiscount: Double?,
    var discountedAmount: Double?,
    var payableAmount: Double?,
    var isSkuOffer: Boolean,
    var isCashbackOffer: Boolean,
    var isEmiOffer: Boolean,
    var isAutoApply: Boolean,
    var isValid: Boolean,
    var offerMap: HashMap<String, OfferInfo>?,
    var failureReason: String?
) {
    var totalCashbackDiscount: Double? = null
}

/** An offer: its key, title and description; an offer on a product (SKU) also carries the SKU. */
class OfferInfo(var sku: SKU?, var title: String?, var offerKey: String?, var description: String?) {
    var isSkuOffer: Boolean = false
    /** The payment type (its name) that the offer is for. */
    var offerCategory: String? = null
}

/** A product of the order that an offer is on. */
class SKU(var skuId: String?)

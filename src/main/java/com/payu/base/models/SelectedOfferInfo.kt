package com.payu.base.models

/**
 * The outcome of validating offers for the payment: the amount, the instant discount, the amount
 * after it and the amount payable; what kind of offers applied; whether they were applied
 * automatically and are valid; the offers by key, and the gateway's message when they are not.
 */
class SelectedOfferInfo(
    val amount: Double?,
    val totalInstantDiscount: Double?,
    val discountedAmount: Double?,
    val payableAmount: Double?,
    val isSkuOffer: Boolean,
    val isCashbackOffer: Boolean,
    val isEmiOffer: Boolean,
    val isAutoApply: Boolean,
    val isValid: Boolean,
    val offerMap: HashMap<String, OfferInfo>?,
    val failureReason: String?
) {
    /** The cashback that the offers pay back after the payment. */
    var totalCashbackDiscount: Double? = null
    /** Whether the gateway validated the offers for the payment option. */
    var isValidated: Boolean = false
}

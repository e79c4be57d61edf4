package com.payu.base.models

/**
 * An offer that the gateway found valid for the payment: what it is, its limits and validity, how
 * it discounts, and the SKU and user it is limited to. The payment methods it names are left null
 * by the validate-offer answer.
 */
class OfferInfo(
    val sku: SKU?,
    val title: String?,
    val offerKey: String?,
    val description: String?,
    val termsAndConditions: String?,
    val termsLink: String?,
    val offerType: String?,
    val minAmount: Double?,
    val maxAmount: Double?,
    val validFrom: String?,
    val validTo: String?,
    val offerCategory: String?,
    val isEmiOffer: Boolean,
    val isNoCostEmi: Boolean,
    val isAllPaymentMethodsAllowed: Boolean,
    val discountDetails: DiscountDetailsofOffers?,
    val creditCard: Any?,
    val debitCard: Any?,
    val netBanking: Any?,
    val emi: Any?,
    val upi: Any?,
    val wallet: Any?,
    val bnpl: Any?,
    val isUserSpecific: Boolean,
    val isSkuOffer: Boolean,
    val userDetail: PayUUserDetail?
)

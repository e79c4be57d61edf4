package com.payu.base.models

/** How an offer discounts: its type and value, with the label and place the offer was given for. */
class DiscountDetailsofOffers(
    val discountType: String?,
    val discount: Double?,
    val label: String?,
    val latitude: Double?,
    val longitude: Double?
)

package com.payu.base.models

/** Asks for the logo of [paymentOption]; [defaultDrawable] stands in when it has none. */
data class ImageParam(
    val paymentOption: PaymentOption?,
    val showBackground: Boolean = false,
    val defaultDrawable: Int
)

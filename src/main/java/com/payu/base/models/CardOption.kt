package com.payu.base.models

/** A card that the user types in to pay with: its number, expiry, CVV and the name on it. */
open class CardOption : PaymentOption() {
    var cardNumber: String? = null
    var expiryMonth: String? = null
    var expiryYear: String? = null
    var cvv: String? = null
    var nameOnCard: String? = null
}

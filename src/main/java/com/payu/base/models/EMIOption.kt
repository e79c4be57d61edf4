package com.payu.base.models

/** An EMI option: whether the user is eligible, and the principal once an offer applies. */
class EMIOption : PaymentOption() {
    var isEligible: Boolean = false
    var revisedPrincipalAmount: Double? = null
}

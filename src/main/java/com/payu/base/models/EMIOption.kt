package com.payu.base.models

/** An EMI option: whether the user is eligible, and the principal once an offer applies. */
class EMIOption : PaymentOption(), Cloneable {
    var isEligible: Boolean = false
    var revisedPrincipalAmount: Double? = null
    /** The tenure in months, and the monthly instalment worked out for it. */
    var months: Int = 0
    var emiAmount: Double? = null

    public override fun clone(): Any = super.clone()
}

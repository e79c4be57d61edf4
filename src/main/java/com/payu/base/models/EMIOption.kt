package com.payu.base.models

/** An EMI option: whether the user is eligible, the principal once an offer applies, and whether a no-cost or other offer is on it. */
class EMIOption : PaymentOption() {
    var isEligible: Boolean = false
    var revisedPrincipalAmount: Double? = null
    private var noCostEmi = false
    private var offerAvailable = false

    fun isNoCostEmi() = noCostEmi

    fun setNoCostEmi(noCostEmi: Boolean) {
        this.noCostEmi = noCostEmi
    }

    fun isOfferAvailable() = offerAvailable

    fun setOfferAvailable(offerAvailable: Boolean) {
        this.offerAvailable = offerAvailable
    }
}

package com.payu.base.models

/** A pay-later option: the provider says, for the user's phone, whether the user is eligible. */
class BnplOption : PaymentOption() {
    var isEligible: Boolean? = null
}

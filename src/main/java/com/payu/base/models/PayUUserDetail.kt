package com.payu.base.models

/** The user an offer is given to. */
class PayUUserDetail(val name: String?, val email: String?, val phone: String?)

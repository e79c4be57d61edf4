package com.payu.base.models

/** The option of the user's open-loop wallet (its bank code names the wallet at the gateway). */
class OlwPaymentOption : PaymentOption()

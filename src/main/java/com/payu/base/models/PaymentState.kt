package com.payu.base.models

/** What an input screen asks of the user before the payment. */
enum class PaymentState {
    SAVED_CARD_NUMBER, SAVED_CARD_CVV, MOBILE_NUMBER, CARD_NUMBER_MOBILE_OR_VPA, MOBILE_NUMBER_AND_PAN
}

/** Where an input screen's payment flow stands. */
class PaymentFlowState(var paymentState: PaymentState?)

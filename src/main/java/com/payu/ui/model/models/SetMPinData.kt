/*
 * Carries the bank, balance, OTP and MPIN lengths, labels, MPIN action and payment option together
 * as one mutable value.
 */
package com.payu.ui.model.models

import com.payu.base.models.MPinAction
import com.payu.base.models.OlwPaymentOption

/**
 * Only subHeader and postSuccessNavigation may be omitted and default to null; the generated
 * equality compares the callback lambda by reference.
 */
internal data class SetMPinData(
    var bankName: String,
    var currentBalance: Double,
    var subHeader: String? = null,
    var mobileNumber: String,
    var otpLength: Int,
    var mPinLength: Int,
    var reActionDescText: String,
    var reActionText: String,
    var actionText: String,
    var setMPinText: String,
    var setMPinAction: MPinAction,
    var paymentOption: OlwPaymentOption,
    var postSuccessNavigation: (() -> Unit)? = null
)

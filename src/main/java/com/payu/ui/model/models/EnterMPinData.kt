package com.payu.ui.model.models

import com.payu.base.models.OlwPaymentOption

/**
 * What the wallet's MPIN sheet shows: the wallet (bankIcon, a drawable id as text, may be null), its balance,
 * the top-up amount row and the insufficient-balance tag when asked for, the MPIN field's hint and length,
 * the other way out (reAction) and the action's text.
 */
data class EnterMPinData(
    var showInsufficientTag: Boolean,
    var showTopUpAmountConfirmation: Boolean,
    var showSecondaryButton: Boolean,
    var bankIcon: String?,
    var bankName: String?,
    var currentBalance: Double,
    var topUpAmountNeeded: Double,
    var mPinHint: String,
    var mPinLength: Int,
    var reActionDescText: String,
    var reActionText: String,
    var actionText: String,
    var paymentOption: OlwPaymentOption
)

package com.payu.ui.model.models

import com.payu.base.models.OlwPaymentOption

/**
 * Only walletIcon may be omitted and then stays null; all other fields are required. paymentFlow is the
 * text that the payment's spinner shows while the card's payment starts.
 */
data class WalletCardData(
    var walletName: String,
    var currentBalance: Double,
    var walletIcon: Int? = null,
    var showInsufficientTag: Boolean,
    var showTopUpCard: Boolean,
    var minTopUpAmountNeeded: Double,
    var actionText: String,
    var paymentOption: OlwPaymentOption,
    var paymentFlow: String
)

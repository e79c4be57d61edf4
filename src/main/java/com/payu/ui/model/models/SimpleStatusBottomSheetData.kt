/*
 * Carries a status sheet's texts, icon, background colour, dismiss interval and payment option as
 * one mutable value.
 */
package com.payu.ui.model.models

import com.payu.base.models.OlwPaymentOption

/**
 * Only postDelayAction may be omitted; it then stays null.
 */
internal data class SimpleStatusBottomSheetData(
    var title: String,
    var message: String,
    var statusIcon: Int,
    var bgColor: Int,
    var dismissInterval: Long,
    var isSetMPinSuccess: Boolean,
    var paymentOption: OlwPaymentOption,
    var postDelayAction: (() -> Unit)? = null
)

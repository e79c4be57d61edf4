package com.payu.base.models

/**
 * What a set-MPIN sheet does with the MPIN that the user sets (SetMPinData.setMPinAction). This app has
 * no set-MPIN sheet yet, so no action is named.
 */
enum class MPinAction

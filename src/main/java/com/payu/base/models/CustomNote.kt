package com.payu.base.models

/** A note that the merchant shows on the screens of the payment types it names. */
class CustomNote(var customNote: String?, var customNoteCategory: ArrayList<PaymentType>?)

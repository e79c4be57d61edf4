package com.payu.base.models

/** The checkout's state for the running payment. */
object InternalConfig {
    var deviceId: String? = null
    /** Set when the payment page opens; cleared when its answer comes back. */
    var paymentInProgress: Boolean = false
    var retryTxn: Boolean = false
    var oneClickPayBankCodes: HashSet<String>? = null
    var isOfferEnabled: Boolean = false
    var selectedOfferInfo: SelectedOfferInfo? = null
    var userSelectedOfferInfo: OfferInfo? = null
    /** The EMI option whose offer applies, with its principal after the discount. */
    var emiOfferInfo: EMIOption? = null
    /** Whether the user's saved options (the global vault) may be unlocked, and offers made for the user. */
    var isQuickPayEnabled: Boolean = false
    var isUserPersonalizedOffersAvailable: Boolean = false
    var isPaymentOptionSelected: Boolean = false
    /** The bank codes whose EMIs are at no cost, and those with an EMI offer. */
    var noCostEmi: ArrayList<String>? = null
    var offerBankListEmi: ArrayList<String>? = null
    /** The user's registered bank accounts (third-party verified): the options that carry an account number. */
    var userAccountInfoList: ArrayList<PaymentOption>? = null
}

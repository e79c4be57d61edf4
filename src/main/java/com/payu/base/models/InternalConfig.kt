package com.payu.base.models

/** The checkout's state for the running payment. */
object InternalConfig {
    var deviceId: String? = null
    /** Set when the payment page opens; cleared when its answer comes back. */
    var paymentInProgress: Boolean = false
    var retryTxn: Boolean = false
    var oneClickPayBankCodes: HashSet<String>? = null
    var isOfferEnabled: Boolean = false
    var selectedOfferInfo: Any? = null
    var userSelectedOfferInfo: Any? = null
}

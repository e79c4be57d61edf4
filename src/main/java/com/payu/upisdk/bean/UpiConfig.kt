package com.payu.upisdk.bean

/**
 * What the UPI SDK needs to run a payment: the post data for the gateway, the payment mode, the
 * transaction and merchant, the UPI app to use, timeouts, the gateway's URLs and its environment.
 */
class UpiConfig {
    var payuPostData: String? = null
    var paymentType: String? = null
    var transactionID: String? = null
    var merchantKey: String? = null
    var packageNameForSpecificApp: String? = null
    var disableIntentSeamlessFailure: Int = 0
    var merchantResponseTimeout: Int = 0
    var isPhonePeUserCacheEnabled: Boolean = false
    var postUrl: String? = null
    var webServiceUrl: String? = null
    var isProduction: Boolean = false
}

package com.payu.gpay.intent

import com.payu.otpassist.models.BinData
import com.payu.otpassist.models.OtpResult
import com.payu.otpassist.models.RedirectInfo
import com.payu.otpassist.models.TransactionMetaData

/** The initiate answer as the parser fills it: result, metaData and binData are the read parts. */
class OtpAssistResponse : PaymentResponse() {
    var metaData: Any?
        get() = transactionData
        set(value) { transactionData = value as TransactionMetaData? }
    var binData: BinData?
        get() = issuerData
        set(value) { issuerData = value }
    var result: OtpResult?
        get() = paymentData
        set(value) { paymentData = value }
    var redirectInfo: RedirectInfo? = null
}

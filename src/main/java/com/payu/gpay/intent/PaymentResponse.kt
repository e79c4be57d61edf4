package com.payu.gpay.intent

import com.payu.otpassist.models.BinData
import com.payu.otpassist.models.OtpResult
import com.payu.otpassist.models.SdkData
import com.payu.otpassist.models.TransactionMetaData

/** The initiate answer as OTP assist's view model reads it. */
open class PaymentResponse {
    var paymentData: OtpResult? = null
    var transactionData: TransactionMetaData? = null
    var issuerData: BinData? = null
    var sdkData: SdkData? = null
}

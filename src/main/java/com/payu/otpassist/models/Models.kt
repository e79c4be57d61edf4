package com.payu.otpassist.models

enum class EndpointType { PAYMENT_URL }

enum class TxnSecurityMode { SECURE }

class SdkData {
    var payload: String? = null
}

/** The "binData" of the initiate answer: the issuer, and whether it takes the OTP natively. */
class BinData {
    var pureS2SSupported: Boolean = false
    var issuingBank: String? = null
    var category: String? = null
}

/** The "metaData" of the initiate answer. */
class TransactionMetaData {
    var referenceId: String? = null
    var txnStatus: String? = null
    var unmappedStatus: String? = null
}

/** The "result" of the initiate answer; postToBank holds MD (a), PaReq (b) and TermUrl (c). */
class OtpResult {
    var otpPostUrl: String? = null
    var issuerUrl: String? = null
    var acsTemplate: String? = null
    var postToBank: com.google.android.datatransport.runtime.scheduling.f? = null
}

class RedirectInfo(val redirectUrl: String?, val redirectType: String?)

class OtpAttemptInfo(val status: String?, val remainingResends: Int)

class OtpMetaData(
    val message: String?, val referenceId: String?, val statusCode: String?,
    val resendData: OtpAttemptInfo?, val txnid: String?, val unmappedStatus: String?
)

/** A resend answer; resendResult is its metaData. */
class OtpResponse(val resendResult: OtpMetaData?)

class SubmitOtpInfo(val statusValue: String?, val remainingAttempts: Int?)

class SubmitOtpMetaData(
    val resultMessage: String?, val referenceId: String?, val statusCode: String?,
    val status: SubmitOtpInfo?, val txnid: String?, val unmappedStatus: String?
)

/** A submit answer; result is its metaData. */
class SubmitOtpResponse(val result: SubmitOtpMetaData?)

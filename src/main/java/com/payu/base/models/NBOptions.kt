package com.payu.base.models

/** A net-banking option; a third-party-verified payment carries the beneficiary's account. */
class NBOptions : PaymentOption() {
    var beneficiaryDetails: PayUBeneficiaryDetail? = null
}

/** The account that a third-party-verified payment must come from. */
class PayUBeneficiaryDetail(
    var beneficiaryName: String? = null,
    var beneficiaryAccountNumber: String? = null,
    var beneficiaryIfsc: String? = null,
    var beneficiaryAccountType: String? = null,
    var verificationMode: PayUBeneficiaryVerificationMode? = null
) : java.io.Serializable

enum class PayUBeneficiaryVerificationMode { NET_BANKING, DEBIT_CARD, AADHAAR }

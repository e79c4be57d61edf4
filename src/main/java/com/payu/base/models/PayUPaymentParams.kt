package com.payu.base.models

/** The merchant's payment: who pays what, where the gateway answers, and extra parameters (udf1..5, ...). */
class PayUPaymentParams {
    var key: String? = null
    var transactionId: String? = null
    var amount: String? = null
    var productInfo: String? = null
    var firstName: String? = null
    var email: String? = null
    var phone: String? = null
    var surl: String? = null
    var furl: String? = null
    var userCredential: String? = null
    /** "0" for production, anything else for the test environment. */
    var environment: String? = null
    var additionalParams: HashMap<String, Any?>? = null
    var payUSIParams: PayUSIParams? = null
    var payUWealthProducts: List<PayUWealthProduct>? = null
    var additionalCharges: String? = null
    var splitPaymentDetails: String? = null
    var percentageAdditionalCharges: String? = null
    var skuDetails: SkuDetails? = null
}

/** A standing instruction (mandate) that the payment sets up. */
class PayUSIParams {
    var paymentStartDate: String? = null
    var paymentEndDate: String? = null
    var isPreAuthTxn: Boolean = false
    var billingAmount: String? = null
    var billingCurrency: String? = null
    var billingCycle: String? = null
    var billingInterval: Int? = null
    var remarks: String? = null
    var billingLimit: PayuBillingLimit? = null
    var billingRule: PayuBillingRule? = null
    var billingDate: String? = null
    var isFreeTrial: Boolean = false
}

enum class PayuBillingLimit { ON, BEFORE, AFTER }

enum class PayuBillingRule { MAX, EXACT }

/** A wealth (mutual fund) product that the payment buys. */
class PayUWealthProduct {
    var type: String? = null
    var plan: String? = null
    var folio: String? = null
    var amount: String? = null
    var option: String? = null
    var scheme: String? = null
    var receipt: String? = null
    var mfMemberID: String? = null
    var mfUserID: String? = null
    var mfPartner: String? = null
    var mfInvestmentType: String? = null
    var mfAmcCode: String? = null
}

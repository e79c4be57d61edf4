package com.payu.checkoutpro.models

import com.payu.base.models.BnplOption
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.india.Model.IfscRequest
import com.payu.india.Model.PaymentRequest
import com.payu.india.Model.RequestFlags
import com.payu.india.Model.TransactionDetails
import com.payu.base.models.UPIOption
import com.payu.checkoutpro.utils.CheckoutProState
import com.payu.olamoney.utils.PaymentUtils
import com.payu.paymentparamhelper.d
import org.json.JSONObject

/**
 * Fetches the merchant's payment options; the answer's "paymentOptions" lists each mode
 * ({type, name, options: [{bankName, pg, bankCode}]}), which the callback gets as PaymentModes.
 * var2 carries the payment's details (PaymentRequest): the transaction, the customer's mobile and
 * what the answer is to hold.
 */
class PaymentParamsRequest(
    private val deviceId: String,
    private val key: String,
    private val userCredential: String,
    private val txnId: String,
    private val hash: String,
    private val bizParams: d,
    private val paymentParams: PayUPaymentParams,
    callback: (Any) -> Unit
) : PostServiceRequest(callback) {

    override fun form(): Map<String, String?> = mapOf(
        "key" to key, "command" to "payment_related_details_for_mobile_sdk", "var1" to userCredential,
        "hash" to hash, "txnid" to txnId, "device_id" to deviceId, "var2" to paymentDetails()
    )

    private fun paymentDetails(): String = PaymentRequest(PaymentRequest.Builder().apply {
        transactionDetails = TransactionDetails(TransactionDetails.Builder().apply {
            amount = paymentParams.amount?.toDoubleOrNull() ?: 0.0
            txnId = this@PaymentParamsRequest.txnId
            additionalCharges = paymentParams.additionalCharges
            percentageAdditionalCharges = paymentParams.percentageAdditionalCharges
        })
        customerDetails = IfscRequest(IfscRequest.Builder().apply { mobile = paymentParams.phone })
        useCase = RequestFlags(RequestFlags.Builder().apply { additionalCharges = true; downStatus = true })
    }).toJson()

    override fun parse(response: JSONObject): Any {
        val modes = ArrayList<PaymentMode>()
        InternalConfig.isUserPersonalizedOffersAvailable = response.optBoolean("userPersonalizedOffers")
        InternalConfig.isQuickPayEnabled = response.optBoolean("quickPayEnabled")
        CheckoutProState.paymentInfo = response.optJSONObject("paymentInfo")?.let { CheckoutProState.PaymentInfo(it) }
        val list = response.optJSONArray("paymentOptions") ?: return modes
        for (i in 0 until list.length()) {
            val json = list.getJSONObject(i)
            val type = PaymentType.valueOf(json.getString("type"))
            val options = ArrayList<PaymentOption>()
            val optionList = json.optJSONArray("options")
            for (k in 0 until (optionList?.length() ?: 0)) {
                options.add(paymentOption(optionList!!.getJSONObject(k), type))
            }
            modes.add(PaymentMode().apply { setName(json.optString("name")); setType(type); setOptionDetail(options) })
        }
        // The closed-loop wallet and Sodexo modes that the payment details hold.
        PaymentUtils.addWalletModes(modes)
        return modes
    }

    companion object {
        /**
         * An option of the gateway's answer: {bankName, pg, bankCode}, and its logo's imageURL and TPV
         * accountNumber and bankDown when it has them; it carries its type's charge and GST of the payment details.
         */
        @JvmStatic
        fun paymentOption(json: JSONObject, type: PaymentType): PaymentOption = when (type) {
            PaymentType.UPI, PaymentType.UPI_INTENT -> UPIOption()
            PaymentType.BNPL -> BnplOption()
            PaymentType.OPEN_LOOP_WALLET -> OlwPaymentOption()
            PaymentType.EMI -> EMIOption()
            else -> PaymentOption()
        }.apply {
            setPaymentType(type)
            setBankName(json.optString("bankName"))
            setImageURL(json.optString("imageURL").ifEmpty { null })
            setAccountNumber(json.optString("accountNumber").ifEmpty { null })
            setBankDown(json.optBoolean("bankDown"))
            setOtherParams(hashMapOf("pg" to json.optString("pg"), "bankCode" to json.optString("bankCode")))
            setBankCode(json.optString("bankCode"))
            PaymentUtils.applyCharges(type, this)
        }
    }
}

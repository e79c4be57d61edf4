package com.payu.checkoutpro.models

import com.payu.base.models.ErrorResponse
import com.payu.base.models.PayUPaymentParams
import com.payu.gpay.utils.OfferDecoder
import com.payu.india.Model.ValidateOfferRequest
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails
import com.payu.india.Model.validateOffer.ValidateOfferDetails
import com.payu.india.Model.validateOffer.ValidateOfferResult
import com.payu.paymentparamhelper.d
import org.json.JSONArray
import org.json.JSONObject

/**
 * Validates the offers for a payment with the gateway: var1 is the ValidateOfferRequest of the
 * payment mode (with its bank, card bin or saved card, and the offer the user chose, else the
 * offers are auto-applied). The answer's "result" becomes the selected offer (which sets the
 * offer key of bizParams), and its convenience fees go to CFManager; onError, when given, hears an error answer (else the merchant does).
 */
class ValidateOfferServiceRequest(
    private val paymentMode: String,
    private val bin: String?,
    private val bankCode: String?,
    private val cardToken: String?,
    private val offerKey: String?,
    private val bizParams: d,
    private val paymentParams: PayUPaymentParams,
    override val onError: ((ErrorResponse) -> Unit)?,
    callback: (Any) -> Unit
) : PostServiceRequest(callback) {

    override fun form(): Map<String, String?> = mapOf(
        "key" to paymentParams.key, "command" to "validate_offer_details", "var1" to ValidateOfferRequest(
            ValidateOfferRequest.Builder().apply {
                amount = paymentParams.amount?.toDoubleOrNull()?.toLong() ?: 0L
                offerKeys = offerKey?.let { JSONArray().put(it) }
                autoApplyOffer = offerKey == null
                bankCodes = bankCode?.let { listOf(it) }
                bin = this@ValidateOfferServiceRequest.bin
                merchantAdditionalCharges = paymentParams.additionalCharges
                percentageAdditionalCharges = paymentParams.percentageAdditionalCharges
                txnId = paymentParams.transactionId
                merchantKey = paymentParams.key
                validateOfferRequest = ValidateOfferDetails().apply {
                    paymentMode = this@ValidateOfferServiceRequest.paymentMode
                    cardToken = this@ValidateOfferServiceRequest.cardToken
                }
            }).toJson()
    )

    override fun parse(response: JSONObject): Any {
        response.optJSONObject("convenienceFee")?.let {
            OfferDecoder.addConvenienceFeeData(ConvenienceFeeDetails.fromJson(it), response.optBoolean("isCCDCSupported"))
        }
        return OfferDecoder.toSelectedOfferInfo(ValidateOfferResult.fromJson(response.getJSONObject("result")), paymentParams, bizParams)
    }
}

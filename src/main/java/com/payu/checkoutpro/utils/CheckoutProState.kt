package com.payu.checkoutpro.utils

import com.payu.base.models.BaseApiLayer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import org.json.JSONArray
import org.json.JSONObject

/**
 * The checkout's state that the options are built from: the payment details that the gateway answered
 * (paymentInfo: the wallets, Sodexo cards and each type's charges and GST), the API layer, whether a
 * payment is on its way, and the Sodexo card's URN that the merchant passes (additional param sodexoSourceId).
 */
object CheckoutProState {
    @JvmStatic
    var paymentInfo: PaymentInfo? = null

    @JvmStatic
    val apiLayer: BaseApiLayer?
        get() = p.q_2

    @JvmStatic
    val isBusy: Boolean
        get() = InternalConfig.paymentInProgress

    @JvmStatic
    val pendingUrn: String?
        get() = apiLayer?.payUPaymentParams?.additionalParams?.get("sodexoSourceId")?.toString()

    /** The Sodexo mode: one Sodexo card option of the first Sodexo entry's bank code, name and category (its pg). */
    @JvmStatic
    fun buildPaymentMode(info: PaymentInfo?): PaymentMode {
        val entry = info?.sodexoList?.firstOrNull()
        val option = SodexoCardOption().apply {
            paymentType = PaymentType.SODEXO
            bankCode = entry?.bankCode.orEmpty()
            bankName = entry?.name
            otherParams = hashMapOf("pg" to entry?.category, "bankCode" to entry?.bankCode)
        }
        return PaymentMode().apply {
            name = entry?.name
            type = PaymentType.SODEXO
            optionDetail = arrayListOf<PaymentOption>(option)
        }
    }

    /** An entry of the payment details: a wallet's or bank's code, category, charge, name, value or balance. */
    class Entry(json: JSONObject) {
        @JvmField val bankCode: String = json.optString("bankCode")
        @JvmField val category: String? = json.optString("category").ifEmpty { null }
        @JvmField val additionalCharge: String? = json.optString("additionalCharge").ifEmpty { null }
        @JvmField val name: String? = json.optString("name").ifEmpty { null }
        @JvmField val value: String? = json.optString("value").ifEmpty { null }
        @JvmField val balance: String? = json.optString("balance").ifEmpty { null }
    }

    /** The GST percentage of each kind of payment. */
    class Gst(json: JSONObject) {
        val closedLoopWalletGst: String? = json.optString("closedLoopWalletGst").ifEmpty { null }
        val sodexoGst: String? = json.optString("sodexoGst").ifEmpty { null }
        val netBankingGst: String? = json.optString("netBankingGst").ifEmpty { null }
        val upiGst: String? = json.optString("upiGst").ifEmpty { null }
        val bnplGst: String? = json.optString("bnplGst").ifEmpty { null }
        val walletGst: String? = json.optString("walletGst").ifEmpty { null }
    }

    /** The payment details' "paymentInfo" of the gateway's answer. */
    class PaymentInfo(json: JSONObject) {
        val closedLoopWalletList = list(json.optJSONArray("closedLoopWalletList"))
        val sodexoList = list(json.optJSONArray("sodexoList"))
        val netBankingList = list(json.optJSONArray("netBankingList"))
        val bnplList = list(json.optJSONArray("bnplList"))
        val walletList = list(json.optJSONArray("walletList"))
        val closedLoopWallet = json.optJSONObject("closedLoopWallet")?.let { Entry(it) }
        val walletBalance = json.optJSONObject("walletBalance")?.let { Entry(it) }
        val upiDetails = json.optJSONObject("upiDetails")?.let { Entry(it) }
        val gstDetails = json.optJSONObject("gstDetails")?.let { Gst(it) }

        fun isSodexoAvailable(): Boolean = !sodexoList.isNullOrEmpty()

        private fun list(array: JSONArray?): ArrayList<Entry>? =
            array?.let { (0 until it.length()).mapTo(ArrayList()) { i -> Entry(it.getJSONObject(i)) } }
    }
}

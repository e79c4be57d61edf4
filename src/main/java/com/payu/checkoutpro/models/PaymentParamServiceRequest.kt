package com.payu.checkoutpro.models

import android.content.Context
import com.payu.base.models.PayUPaymentParams
import com.payu.india.Model.QuickPay.QuickPayItem
import com.payu.paymentparamhelper.d
import org.json.JSONObject

/**
 * Fetches the user's quick-pay options for this device; the answer's "quickPay" lists
 * {order, name, pg, bankCode}, which the callback gets as QuickPayItems in the gateway's order.
 * A saved card also has its cardToken, masked cardNumber and cardScheme, a meal card its balance too.
 */
class PaymentParamServiceRequest(
    private val context: Context,
    private val bizParams: d,
    private val paymentParams: PayUPaymentParams,
    private val deviceParams: HashMap<String, String>,
    callback: (Any) -> Unit
) : PostServiceRequest(callback) {

    override fun form(): Map<String, String?> = mapOf(
        "key" to paymentParams.key, "command" to "get_quick_pay_options",
        "var1" to bizParams.userCredentials, "device_id" to deviceParams["deviceId"]
    )

    override fun parse(response: JSONObject): Any {
        val items = ArrayList<QuickPayItem>()
        val list = response.optJSONArray("quickPay") ?: return items
        for (i in 0 until list.length()) {
            val json = list.getJSONObject(i)
            items.add(QuickPayItem().apply {
                order = json.optString("order")
                name = json.optString("name")
                pg = json.optString("pg")
                bankCode = json.optString("bankCode")
                cardToken = json.optString("cardToken").ifEmpty { null }
                cardNumber = json.optString("cardNumber").ifEmpty { null }
                cardScheme = json.optString("cardScheme").ifEmpty { null }
                balance = json.optString("balance").ifEmpty { null }
            })
        }
        return items
    }
}

package com.payu.ui.model.utils

import android.content.Context
import org.json.JSONObject

/** Builds the checkout's analytics events and keeps those logged without a context. */
object AnalyticsUtils {
    val logList = ArrayList<JSONObject>()

    fun getAnalyticsJsonWithBasicProperties(
        context: Context?, eventKey: String, packageName: String, sdkName: String, sdkVersion: String
    ): JSONObject = JSONObject().put("event_key", eventKey).put("package_name", packageName)
        .put("sdk_name", sdkName).put("sdk_version", sdkVersion).put("ts", System.currentTimeMillis())

    fun addLogInLogListWithoutContext(data: JSONObject) {
        logList.add(data)
        AnalyticsHandler.logKibanaData(null, data)
    }

    fun logCPCallbackEventKibana(context: Context?, type: CPCallbackType) {
        val data = getAnalyticsJsonWithBasicProperties(context, "CP Callback", "com.payu.checkoutpro",
            "PayUCheckoutProUI", "3.3.9").put("event_value", type.name)
        AnalyticsHandler.logKibanaData(context, data)
    }

    fun logCheckoutL1CTAClickEvent(context: Context, ctaName: String, ctaPage: String) {
        val data = getAnalyticsJsonWithBasicProperties(context, "L1 CTA Click", "com.payu.checkoutpro",
            "PayUCheckoutProUI", "3.3.9").put("cta_name", ctaName).put("cta_page", ctaPage)
        AnalyticsHandler.logKibanaData(context, data)
    }
}

package com.payu.ui.model.utils

import android.content.Context
import android.util.Log

/** Records the checkout's analytics events in the log. */
object AnalyticsUtils {
    @JvmStatic
    fun logCPCallbackEventKibana(key: String?, type: CPCallbackType) {
        Log.i("PayUAnalytics", "callback $type ($key)")
    }

    @JvmStatic
    fun logData(context: Context, event: String, params: HashMap<String?, Any?>) {
        Log.i("PayUAnalytics", "$event $params")
    }

    @JvmStatic
    fun logKibanaInfoEvent(context: Context, event: String, value: String?, phone: Any?, extra: String?, more: String?) {
        Log.i("PayUAnalytics", event)
    }

    @JvmStatic
    fun logCardsL2ClickEvents(context: Context, ctaName: String, isSaved: Boolean) {
        Log.i("PayUAnalytics", "L2 card click: $ctaName")
    }

    @JvmStatic
    fun getCTANameValueForPaymentType(type: com.payu.base.models.PaymentType): String? = type.name

    @JvmStatic
    fun logTilesData(context: Context, ctaName: String, event: String, page: String?, position: Int) {
        Log.i("PayUAnalytics", "$event $ctaName $position")
    }

    @JvmStatic
    fun logTilesDataForKibana(context: Context, ctaName: String, event: String, position: Int, page: String?) {
        Log.i("PayUAnalytics", "$event $ctaName $position")
    }

    @JvmStatic
    fun logCheckoutL1CTAClickEvent(context: Context, ctaName: String, ctaPage: String) {
        Log.i("PayUAnalytics", "L1 CTA click: $ctaName on $ctaPage (${context.packageName})")
    }
}

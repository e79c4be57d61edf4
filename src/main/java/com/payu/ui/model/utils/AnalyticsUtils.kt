/*
 * Builds checkout analytics events as JSON objects and hands them to
 * AnalyticsHandler.logKibanaData, which writes each one to the debug log.
 * getAnalyticsJsonWithBasicProperties supplies the shared fields: the event key, package, SDK
 * name, version and a millisecond timestamp. Each event method then adds its own keys. Several
 * methods skip the JSON and write a single info-log line. The context parameters are passed along,
 * and none of these methods reads them.
 */
package com.payu.ui.model.utils

import android.content.Context
import android.util.Log
import org.json.JSONObject

/** Builds the checkout's analytics events and keeps those logged without a context. */
object AnalyticsUtils {
    /**
     * Grows by one entry for each addLogInLogListWithoutContext call and is never cleared within
     * this object.
     */
    val logList = ArrayList<JSONObject>()

    /**
     * The timestamp records when the event is built. JSONObject.put returns the same object, so
     * callers can keep chaining keys.
     */
    fun getAnalyticsJsonWithBasicProperties(
        context: Context?, eventKey: String, packageName: String, sdkName: String, sdkVersion: String
    ): JSONObject = JSONObject().put("event_key", eventKey).put("package_name", packageName)
        .put("sdk_name", sdkName).put("sdk_version", sdkVersion).put("ts", System.currentTimeMillis())

    fun addLogInLogListWithoutContext(data: JSONObject) {
        logList.add(data)
        // The null context makes no difference, because AnalyticsHandler ignores the context.
        AnalyticsHandler.logKibanaData(null, data)
    }

    fun logCPCallbackEventKibana(context: Context?, type: CPCallbackType) {
        // The event value is the enum constant's name, for example CPCallbackType.Cancel gives
        // "Cancel".
        val data = getAnalyticsJsonWithBasicProperties(context, "CP Callback", "com.payu.checkoutpro",
            "PayUCheckoutProUI", "3.3.9").put("event_value", type.name)
        AnalyticsHandler.logKibanaData(context, data)
    }

    fun logCheckoutL1CTAClickEvent(context: Context, ctaName: String, ctaPage: String) {
        val data = getAnalyticsJsonWithBasicProperties(context, "L1 CTA Click", "com.payu.checkoutpro",
            "PayUCheckoutProUI", "3.3.9").put("cta_name", ctaName).put("cta_page", ctaPage)
        AnalyticsHandler.logKibanaData(context, data)
    }

    @JvmStatic
    fun logData(context: Context, event: String, params: Map<*, *>) {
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

    /** The user's tap on managing the saved options of a payment type. */
    fun logManageCard(context: Context, ctaName: String, paymentType: com.payu.base.models.PaymentType?) {
        // A null paymentType leaves out the payment_type key, because JSONObject.put with a null
        // value removes the name.
        val data = getAnalyticsJsonWithBasicProperties(context, "Manage Card", "com.payu.checkoutpro",
            "PayUCheckoutProUI", "3.3.9").put("cta_name", ctaName).put("payment_type", paymentType?.name)
        AnalyticsHandler.logKibanaData(context, data)
    }

    /** An NFC read of a card (its step, e.g. the card's details filled in). */
    @JvmStatic
    fun logNFCImpression(context: Context, event: String) {
        AnalyticsHandler.logKibanaData(context, getAnalyticsJsonWithBasicProperties(context, "NFC Impression",
            "com.payu.checkoutpro", "PayUCheckoutProUI", "3.3.9").put("event_value", event))
    }

    /**
     * This returns the enum name, so it is never null despite the nullable type.
     */
    @JvmStatic
    fun getCTANameValueForPaymentType(type: com.payu.base.models.PaymentType): String? = type.name

    /**
     * isOfferApplied is accepted but not logged.
     */
    @JvmStatic
    fun logTilesData(context: Context, ctaName: String, event: String, isOfferApplied: Boolean, position: Int) {
        Log.i("PayUAnalytics", "$event $ctaName $position")
    }

    /**
     * The parameter order differs from logTilesData, with position coming before isOfferApplied,
     * so callers must match it.
     */
    @JvmStatic
    fun logTilesDataForKibana(context: Context, ctaName: String, event: String, position: Int, isOfferApplied: Boolean) {
        Log.i("PayUAnalytics", "$event $ctaName $position")
    }

    /**
     * This is the method name that Java callers see.
     */
    @JvmName("logOtpSubmission\$one_payu_ui_sdk_android_release")
    fun logOtpSubmission(context: Context, event: String, status: String) {
        Log.i("PayUAnalytics", "$event $status")
    }

    @JvmName("logOtpSubmissionForKibana\$one_payu_ui_sdk_android_release")
    fun logOtpSubmissionForKibana(context: Context, event: String, status: String) {
        // The caller's event string becomes event_key here, instead of a fixed key.
        val data = getAnalyticsJsonWithBasicProperties(context, event, "com.payu.checkoutpro",
            "PayUCheckoutProUI", "3.3.9").put("event_value", status)
        AnalyticsHandler.logKibanaData(context, data)
    }
}

/*
 * A payment-and-messaging callback object whose behaviour is chosen by which constructor built it
 * and which interface method is called, using the untyped block and target fields as payloads.
 * Static helpers finish a transaction: they hide the progress dialog, clear both offer selections
 * in InternalConfig and report the outcome, and a failure is turned into a retry while a shared
 * counter stays positive. startCustomBrowser turns a key=value post string and checkout settings
 * into a browser config, picks where to post, guards against a second launch and returns the
 * browser fragment. f continues a Task, while d and n handle success and failure either for a
 * startup-config sync, which writes settings and an expiry time to a key-value store, or for event
 * ingestion when mode is 3.
 */
package androidx.compose.runtime.saveable

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.cloudmessaging.B
import com.google.android.gms.tasks.Task
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.PayuToolbar
import com.payu.base.models.UPIOption
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.checkoutpro.models.x
import com.payu.checkoutpro.utils.u
import com.payu.custombrowser.CustomBrowser
import com.payu.custombrowser.bean.CustomBrowserConfig
import com.payu.india.Model.L
import com.payu.india.Model.P
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.ui.model.utils.AnalyticsHandler
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.SensitiveMasker
import com.valdano.intent.sdk.api.PhonePe
import java.util.Date
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * One instance plays one of several roles, and each callback casts block or target to the type its
 * role needs, so calling a method that does not match the constructor used can throw
 * ClassCastException.
 */
class o : m, com.google.android.gms.tasks.b, qwsnv.j {
    companion object {
        @JvmStatic
        fun handleCancel(baseTransactionListener: BaseTransactionListener?) {
            // The dialog is hidden before onPaymentCancel fires; with a null listener only the
            // offer cleanup runs.
            baseTransactionListener?.showProgressDialog(false)
            baseTransactionListener?.onPaymentCancel()
            // Both the system-chosen and the user-chosen offer are dropped, so a later payment
            // starts with no offer applied.
            if (InternalConfig.selectedOfferInfo != null) {
                InternalConfig.selectedOfferInfo = null
            }
            if (InternalConfig.userSelectedOfferInfo != null) {
                InternalConfig.userSelectedOfferInfo = null
            }
        }

        @JvmStatic
        fun handleFailure(
            handler: o,
            msg: String?,
            txnErrorMsg: String?,
            baseTransactionListener: BaseTransactionListener?
        ) {
            // The response map is built on every call but is only delivered when no retries
            // remain.
            val payuResponse = HashMap<String, Any?>()
            payuResponse["payuResponse"] = msg
            payuResponse["merchantResponse"] = txnErrorMsg
            baseTransactionListener?.showProgressDialog(false)
            if (InternalConfig.selectedOfferInfo != null) {
                InternalConfig.selectedOfferInfo = null
            }
            if (InternalConfig.userSelectedOfferInfo != null) {
                InternalConfig.userSelectedOfferInfo = null
            }
            // m_2 works as a shared countdown of remaining retries; with m_2 = 2 the first two
            // failures each start a retry and lower it to 1 and then 0, and the third failure
            // reaches onPaymentFailure.
            val maxRetryLimit = com.payu.checkoutpro.utils.p.m_2
            if (maxRetryLimit > 0) {
                com.payu.checkoutpro.utils.p.p_2 = true
                val payuOffersLayer: x? = com.payu.checkoutpro.utils.p.q_2?.fetchOfferDetailsApiObject
                val hashCodeId: P? = payuOffersLayer?.h_3
                // The h_3 value from the offer-details object is passed back to i only when both
                // that object and the value exist; otherwise this step is skipped.
                if (hashCodeId != null) {
                    com.payu.checkoutpro.utils.p.l_2 = null
                    payuOffersLayer?.i(hashCodeId)
                }
                // retryTxn is set before loadRetryPaymentOption is called, so it is already true
                // while the listener reloads the payment options.
                InternalConfig.retryTxn = true
                com.payu.checkoutpro.utils.p.l_2 = null
                baseTransactionListener?.loadRetryPaymentOption()
                // The counter is lowered only after the listener call, from the value read at the
                // start of this method.
                com.payu.checkoutpro.utils.p.m_2 = maxRetryLimit - 1
            } else {
                baseTransactionListener?.onPaymentFailure(payuResponse)
            }
        }

        @JvmStatic
        fun handleSuccess(
            handler: o,
            msg: String?,
            txnErrorMsg: String?,
            baseTransactionListener: BaseTransactionListener?
        ) {
            // The offers are cleared first, then the dialog is hidden and onPaymentSuccess
            // receives both strings under the same keys the failure path uses.
            if (InternalConfig.selectedOfferInfo != null) {
                InternalConfig.selectedOfferInfo = null
            }
            if (InternalConfig.userSelectedOfferInfo != null) {
                InternalConfig.userSelectedOfferInfo = null
            }
            val payuResponse = HashMap<String, Any?>()
            payuResponse["payuResponse"] = msg
            payuResponse["merchantResponse"] = txnErrorMsg
            baseTransactionListener?.showProgressDialog(false)
            baseTransactionListener?.onPaymentSuccess(payuResponse)
        }
    }

    /**
     * Builds a CustomBrowserConfig from l, the checkout config and the payment params, chooses a
     * post target from the request held in target, and opens the seamless browser. It returns null
     * without launching when a payment is already in progress.
     */
    fun startCustomBrowser(
        activity: Activity,
        paymentOption: PaymentOption,
        baseTransactionListener: BaseTransactionListener?,
        l: L,
        payuToolbar: PayuToolbar?,
        payUCheckoutProConfig: PayUCheckoutProConfig,
        paymentParam: com.payu.paymentparamhelper.d
    ): Fragment? {
        // When l.b is 0 the secure host is used; any other value selects the test host. The
        // payu.gateway setting, when set, replaces both.
        val baseUrl = (System.getProperty("payu.gateway") ?: if (l.b == 0) "https://secure.payu.in/" else "https://test.payu.in/") + "_payment"
        var txnid = ""
        var merchantKey = ""
        var isNBThroughPayu = false
        // l.a is read as an &-separated list of name=value pairs, for example
        // "key=abc&pg=NB&txnid=T1", which gives merchantKey abc, txnid T1 and isNBThroughPayu
        // true. Pairs without '=' are skipped, other names are ignored, a repeated name keeps its
        // last value, and only the text up to a second '=' is kept as the value.
        if (l.a != null) {
            val trimTokens = l.a?.split("&")?.toTypedArray()
            var i = 0
            while (i < trimTokens!!.size) {
                val tokens = trimTokens[i].split("=").toTypedArray()
                if (tokens.size >= 2) {
                    when (tokens[0]) {
                        "key" -> {
                            merchantKey = tokens[1]
                        }
                        "pg" -> if (tokens[1].contentEquals("NB")) {
                            isNBThroughPayu = true
                        }
                        "txnid" -> {
                            txnid = tokens[1]
                        }
                    }
                }
                i++
            }
        }
        // The parsed key and txnid seed the config, but merchantKey is reassigned below from
        // paymentParam.getKey(), so the parsed key only survives in the constructor call.
        val config =
            CustomBrowserConfig(merchantKey, txnid).apply {
                merchantCheckoutActivityPath =
                    "com.payu.ui.view.activities.CheckoutActivity"
                // The wide viewport is enabled only when the post data carried pg=NB.
                viewPortWideEnable = isNBThroughPayu
                autoApprove = payUCheckoutProConfig.getAutoApprove()
                autoSelectOTP = payUCheckoutProConfig.getAutoSelectOtp()
                merchantName = payUCheckoutProConfig.getMerchantName()
                userCredential = paymentParam.getUserCredentials()
                firstName = paymentParam.getFirstName()
                phoneNumber = paymentParam.getPhone()
                this.merchantKey = paymentParam.getKey()
                oneClickPayBankCodes = InternalConfig.oneClickPayBankCodes
                email = paymentParam.getEmail()
                primaryColor = payUCheckoutProConfig.getPrimaryColor()
                baseTextColor = payUCheckoutProConfig.getBaseTextColor()
                production = com.payu.checkoutpro.utils.p.h_3
                disableBackButtonDialog = !payUCheckoutProConfig.getShowExitConfirmationOnPaymentScreen()
                merchantSMSPermission = payUCheckoutProConfig.getMerchantSmsPermission()
                enableSurePay = payUCheckoutProConfig.getSurePayCount()
                merchantResponseTimeout = payUCheckoutProConfig.getMerchantResponseTimeout()
            }

        // target must be a PayUAcsRequest or null. When both issuerUrl and issuerPostData are
        // non-empty, the browser posts there. When either is missing and acsTemplate is non-empty,
        // the template is loaded as HTML with issuerPostData. Otherwise l.a is posted to baseUrl.
        // A null request always takes that last route.
        val payuAcsRequest = target as PayUAcsRequest?
        if (payuAcsRequest?.issuerUrl.isNullOrEmpty() || payuAcsRequest?.issuerPostData.isNullOrEmpty()) {
            if (!payuAcsRequest?.acsTemplate.isNullOrEmpty()) {
                config.htmlData = payuAcsRequest!!.acsTemplate
                config.payuPostData = payuAcsRequest.issuerPostData
            } else {
                config.postURL = baseUrl
                config.payuPostData = l.a
            }
        } else {
            config.postURL = payuAcsRequest!!.issuerUrl
            config.payuPostData = payuAcsRequest.issuerPostData
        }
        config.protectedScreen = payUCheckoutProConfig.isProtectedScreen()

        // A custom toolbar is inflated only when payuToolbar is given; the title text is drawn at
        // 0.8 alpha in the toolbar's text colour, which also tints the back arrow.
        if (payuToolbar != null) {
            config.toolbarTitle = payuToolbar.title
            val toolBarView =
                activity
                    .layoutInflater
                    .inflate(com.payu.checkoutpro.R.layout.payu_layout_toolbar, null)
            config.toolBarView = toolBarView
            val titleTv = toolBarView.findViewById<TextView>(com.payu.checkoutpro.R.id.tvPayText)
            titleTv.text = payuToolbar.title
            titleTv.setTextColor(payuToolbar.textColor)
            titleTv.alpha = 0.8f
            toolBarView.setBackgroundColor(payuToolbar.bgColor)
            val ivLeftArrow = toolBarView.findViewById<ImageView>(com.payu.checkoutpro.R.id.ivLeftArrow)
            ivLeftArrow.setColorFilter(payuToolbar.textColor)
            // The back arrow gets the checkout config, this handler and the listener, so it can
            // act on the same transaction callbacks.
            ivLeftArrow.setOnClickListener(
                com.payu.checkoutpro.utils.r(
                    payUCheckoutProConfig,
                    this,
                    baseTransactionListener,
                    0
                )
            )
        }
        var payUResultReceiver =
            u(
                activity,
                this,
                baseTransactionListener
            )

        // Only UPI intent payments pin the browser to one app's package name; every other option
        // leaves packageNameForSpecificApp unset.
        if (paymentOption is UPIOption && paymentOption.getPaymentType() == PaymentType.UPI_INTENT) {
            val packageName = paymentOption.getPackageName()
            config.packageNameForSpecificApp = packageName
            config.disableIntentSeamlessFailure = 0
        }

        // Quick-pay transactions run without an action bar.
        config.isActionBarPresent = !paymentOption.isQuickPayTxn()
        config.enableSslDialog = payUCheckoutProConfig.getEnableSslDialog()

        // Re-entry guard: while InternalConfig.paymentInProgress is true, a second call only logs
        // an info event and returns null, so callers must handle a null fragment. This class sets
        // the flag but never clears it.
        if (InternalConfig.paymentInProgress) {
            val analyticsJson = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(activity, "checkout_pro_sdk_transaction",
                "com.payu.checkoutpro",
                "PayUCheckoutProUI",
                "3.3.9")
            analyticsJson.put("event_value", SensitiveMasker.maskSensitiveData("Custom browser is already triggered"))
            analyticsJson.put("event_type", com.payu.checkoutpro.utils.e.Info)
            analyticsJson.put("event_severity", com.payu.checkoutpro.utils.c.Low)
            AnalyticsHandler.logKibanaData(activity, analyticsJson)
            return null
        }

        // The flag is raised before logging and launching, so a call that arrives in the meantime
        // is turned away by the guard above.
        InternalConfig.paymentInProgress = true

        val analyticsJson = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(activity, "checkout_pro_sdk_transaction",
            "com.payu.checkoutpro",
            "PayUCheckoutProUI",
            "3.3.9")
        analyticsJson.put("event_value", SensitiveMasker.maskSensitiveData("Custom browser - triggered"))
        analyticsJson.put("event_type", com.payu.checkoutpro.utils.e.Info)
        analyticsJson.put("event_severity", com.payu.checkoutpro.utils.c.Low)
        AnalyticsHandler.logKibanaData(activity, analyticsJson)

        return CustomBrowser().addSeamlessCustomBrowser(
            config,
            payUResultReceiver,
            activity
        )
    }

    /**
     * Task continuation: block must be a cloudmessaging.c and target a Bundle or null. The
     * incoming task is returned as is unless m() is true and its i() result is a Bundle containing
     * google.messenger. Only then is target sent through rpc.a, and the task chained with n is
     * returned.
     */
    override fun f(task: Task<*>): Any? {
        val rpc = block as com.google.android.gms.cloudmessaging.c
        if (!task.m()) {
            return task
        }

        val bundle = task.i() as Bundle?
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return rpc.a(target as Bundle?).n(B.a, com.google.android.gms.cloudmessaging.f.b)
        } else {
            return task
        }
    }

    override fun a(result: Any?): Any? {
        // target must be a one-argument function; the result is passed straight through it.
        return (target as (Any?) -> Any?)(result)
    }

    override fun b(receiver: p, value: Any?): Any? {
        // block must be a two-argument function taking the receiver first.
        return (block as (p, Any?) -> Any?).invoke(receiver, value)
    }

    /**
     * Success callback. In mode 3 it only logs that events were ingested. In every other mode it
     * parses response as a startup-config reply and stores the settings it contains.
     */
    override fun d(response: String?) {
        when(mode) {
            3 -> {
                krrvc.l.e("AnalyticsManager", "events ingested")
                return
            }
            else -> {
                krrvc.l.c("checkAvailability", kotlin.jvm.internal.Intrinsics.stringPlus("onSuccess ", response))
                // block must be a jmjou.e or null. A null parse result, a code other than SUCCESS
                // or missing data all end the call with nothing stored.
                val x2 = rmqfk.k.fromJsonString(response, block as jmjou.e?, rmqfk.o::class.java) as rmqfk.o?
                if (x2 != null) {
                    val status = x2["code"] as String?
                    if (status == "SUCCESS") {
                        krrvc.l.c("checkAvailability", kotlin.jvm.internal.Intrinsics.stringPlus("data ", x2["data"] as JSONObject?))
                        val data : JSONObject? = x2["data"] as JSONObject?
                        val keyValueStore = target as rmqfk.p
                        if (data != null) {
                            // Each setting is written only when its key is present, so absent keys
                            // keep whatever value the store already had. Booleans go through
                            // f(key, value), while longs go through d(value, key) with the value
                            // first.
                            try {
                                if(data.has("sdkStartupConfig")) {
                                    val sdkStartupConfig : JSONObject = data.getJSONObject("sdkStartupConfig")
                                    if (sdkStartupConfig.has("availabilityCheck")) {
                                        val availabilityCheck : JSONObject = sdkStartupConfig.getJSONObject("availabilityCheck")  // Get the availabilityCheck object
                                        if(availabilityCheck.has("enabled")) {
                                            val availabilityCheckEnabled : Boolean =
                                                availabilityCheck.getBoolean("enabled") // Get the enabled value
                                            keyValueStore.a.f(
                                                "availability_check_enabled",
                                                availabilityCheckEnabled
                                            )
                                        }
                                        if(availabilityCheck.has("timeoutMs")) {
                                            val availabilityCheckTimeoutMs : Long =
                                                availabilityCheck.getLong("timeoutMs")
                                            keyValueStore.a.d(
                                                availabilityCheckTimeoutMs,
                                                "availability_check_timeout_ms"
                                            )
                                        }
                                    }
                                    if(sdkStartupConfig.has("eventBatching")) {
                                        val eventBatching : JSONObject = sdkStartupConfig.getJSONObject("eventBatching")  // Get the eventBatching object
                                        if(eventBatching.has("enabled")) {
                                            val eventBatchingEnabled : Boolean =
                                                eventBatching.getBoolean("enabled") // Get the enabled value
                                            keyValueStore.a.f(
                                                "event_batching_enabled",
                                                eventBatchingEnabled
                                            )
                                        }
                                        if(eventBatching.has("eventIngestionEnabled")) {
                                            val eventIngestionEnabled : Boolean =
                                                eventBatching.getBoolean("eventIngestionEnabled")
                                            keyValueStore.a.f(
                                                "event_batching_event_ingestion_enabled",
                                                eventIngestionEnabled
                                            )
                                        }
                                        if(eventBatching.has("timeoutMs")) {
                                            val eventBatchingTimeoutMs : Long =
                                                eventBatching.getLong("timeoutMs")
                                            keyValueStore.a.d(
                                                eventBatchingTimeoutMs,
                                                "event_batching_timeout_ms"
                                            )
                                        }
                                        if(eventBatching.has("delayMs")) {
                                            val eventBatchingDelayMs : Long =
                                                eventBatching.getLong("delayMs")
                                            keyValueStore.a.d(
                                                eventBatchingDelayMs,
                                                "event_batching_delay_ms"
                                            )
                                        }
                                        if(eventBatching.has("batchSize")) {
                                            val eventBatchingSize : Long =
                                                eventBatching.getLong("batchSize")
                                            keyValueStore.a.d(
                                                eventBatchingSize,
                                                "event_batching_batch_size"
                                            )
                                        }
                                        if(eventBatching.has("localEventSizeLimit")) {
                                            val eventLocalSizeLimit : Long =
                                                eventBatching.getLong("localEventSizeLimit")
                                            keyValueStore.a.d(
                                                eventLocalSizeLimit,
                                                "event_local_event_size_limit"
                                            )
                                        }

                                    }

                                    // The expiry is now plus validForMs; for example, validForMs
                                    // 60000 read at time 1000000 stores sdk_config_valid_till_ms
                                    // 1060000.
                                    if(sdkStartupConfig.has("validForMs")) {
                                        val validForMs : Long =
                                            sdkStartupConfig.getLong("validForMs")
                                        keyValueStore.a.d(
                                            validForMs,
                                            "sdk_config_valid_for_ms"
                                        )
                                        val newExpiryTime: Long = sdkStartupConfig.getLong("validForMs") + System.currentTimeMillis()
                                        keyValueStore.a.d(newExpiryTime, "sdk_config_valid_till_ms")
                                    }
                                }
                            }
                            catch(ex: Exception){
                                val generatedErrorMap = HashMap<String, String?>()
                                // log error event for any exceptions
                                generatedErrorMap.put("error", ex.localizedMessage)
                                val intentEventLOggerFactory = PhonePe.getObjectFactory().i(
                                    krrvc.b::class.java
                                )
                                val builder = intentEventLOggerFactory.b("SDK_SYNC_CONFIG_STORE_FAILED")
                                // add error to event
                                for ((key, value) in generatedErrorMap) {
                                    builder.b(value, key)
                                }

                                intentEventLOggerFactory.a(builder)
                                krrvc.l.d("IntentSDKConfig", ex.message, ex)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Failure callback. In mode 3, target must be a krrvc.b and block a JSON array string. Each
     * array element is converted with rmqfk.u.a together with the object's a_4 and handed to its
     * d, and any element that throws JSONException is skipped. Other modes handle a failed config
     * sync.
     */
    override fun n(code: Int, response: String?) {
        when(mode) {
            3 -> {
                krrvc.l.b("AnalyticsManager", "Failed to inject events")
                val `object` = (target as krrvc.b)
                val arr = jmjou.e.c(
                    block as String?
                )
                for(i in 0..arr.length()-1){
                    try {
                        `object`.d(
                            rmqfk.u.a(
                                `object`.a_4,
                                arr.get(i).toString()
                            )
                        )
                    } catch (e: JSONException) {
                        continue
                    }
                }
                return
            }
            else -> {
                // After a failed sync, the expiry is pushed forward by the stored validForMs from
                // now. With 60000 stored, now + 60000 is written; if nothing was ever stored, the
                // default 0 makes the expiry equal to now.
                val `object`: rmqfk.p = (target as rmqfk.p)
                var validForMs = `object`.a.b().getLong("sdk_config_valid_for_ms", 0L)
                var validTillMs = System.currentTimeMillis() + validForMs
                `object`.a.d(validTillMs, "sdk_config_valid_till_ms")
                krrvc.l.c("checkAvailability", kotlin.jvm.internal.Intrinsics.stringPlus("onFailure ", response))
                // lastUpdateTime is the stored expiry minus validForMs, which is the current time
                // taken just above, since both values were read back right after the write.
                val generatedErrorMap = hashMapOf<String, Any?>(
                    "responseCode" to code,
                    "error" to response,
                    "currentTime" to Date(System.currentTimeMillis()),
                    "expiresAt" to Date(`object`.a.b().getLong("sdk_config_valid_till_ms", 0L)),
                    "lastUpdateTime" to Date(`object`.a.b().getLong("sdk_config_valid_till_ms", 0L) - `object`.a.b().getLong("sdk_config_valid_for_ms",0L) )

                )
                val intentEventLOggerFactory = PhonePe.getObjectFactory().i(
                    krrvc.b::class.java
                )
                // The failure is reported as an SDK_SYNC_CONFIG_FAILED event carrying the response
                // code, the response text and the three times.
                val builder = intentEventLOggerFactory.b("SDK_SYNC_CONFIG_FAILED")
                // add error to event
                for ((key, value) in generatedErrorMap) {
                    builder.b(value, key)
                }

                intentEventLOggerFactory.a(builder)
                return
            }
        }
    }


    /**
     * Untyped payloads whose required type depends on the role: a Task rpc object, a JSON parser,
     * a two-argument function or an event JSON string.
     */
    @JvmField
    var block: Any? = null
    /**
     * The second payload: a PayUAcsRequest, a Bundle, a one-argument function, a key-value store
     * or an event logger, depending on the role.
     */
    @JvmField
    var target: Any? = null
    /**
     * Only the value 3 selects the event-ingestion branches of d and n; every other value takes
     * the config-sync branches.
     */
    @JvmField
    val mode : Int

    constructor() {
        // The no-argument constructor leaves block and target null, so every callback that casts
        // them needs them assigned first, and startCustomBrowser then takes the l.a post route.
        this.mode = 2
    }

    constructor(mode: Int, block: Any?, target: Any?) {
        // Generic constructor; a mode other than 3 gives config-sync behaviour in d and n.
        this.mode = mode
        this.block = block
        this.target = target
    }

    constructor(target: krrvc.b?, block: String?) {
        // Event-ingestion role: target is the event logger, and block is the JSON array of events
        // that n hands back to it one element at a time on failure.
        this.mode = 3
        this.target = target
        this.block = block
    }
}

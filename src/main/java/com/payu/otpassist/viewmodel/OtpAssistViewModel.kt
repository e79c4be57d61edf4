/*
 * Drives one payment through a bank OTP step and exposes every result as LiveData for a host
 * screen. startPayment posts the merchant's parameters to the configured payment URL.
 * onPayUAsyncTaskResponse then routes each answer by request type and picks one path: an SDK-data
 * hand-off, a secure web view, native OTP entry through submitOtp and resendOtp, or a fallback to
 * the issuer page or ACS form. Outcomes go to the callback held in PayUConfigHolder, and analytics
 * events carrying the transaction id and current flow type are logged throughout. cancelTimers
 * ends the session and clears the shared config and callback, so it must come after any callback
 * that still has to fire.
 */
package com.payu.otpassist.viewmodel

import android.Manifest
import android.animation.TimeAnimator
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.webkit.CookieManager
import androidx.activity.p
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.integrity.H
import com.payu.checkoutpro.parser.PayUConfigHolder
import com.payu.gpay.intent.PaymentResponse
import com.payu.olamoney.utils.PaymentUtils
import com.payu.otpassist.R
import com.payu.otpassist.apis.TxnStatusApi
import com.payu.otpassist.javascriptinterface.JsTimeoutTimer
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.models.SdkData
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.Constants
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the listener for its own network requests, through onPayUAsyncTaskResponse, and for a
 * TimeAnimator, through onTimeUpdate, so one instance carries all the per-payment state.
 */
internal class OtpAssistViewModel(private val app: Application, private val analytics: PayUAnalytics) : AndroidViewModel(app),
    PayUAsyncTaskResponse, TimeAnimator.TimeListener {
    /**
     * Each LiveData here is an output for the observing UI. MutableLiveData.value may only be set
     * on the main thread, so the methods that set these, the network callback included, are
     * expected to run there.
     */
    internal val errorLiveData = MutableLiveData<String>()
    internal val issuerUrlLiveData = MutableLiveData<String?>()
    internal val issuerPostDataLiveData = MutableLiveData<String?>()
    internal val progressMessageLiveData = MutableLiveData<String>()
    internal val responseLiveData = MutableLiveData<String>()
    internal val loadingFinishedLiveData = MutableLiveData<Boolean>()
    internal val submitResultLiveData = MutableLiveData<String>()
    internal val autoFillLiveData = MutableLiveData<String?>()
    internal val initiateResultLiveData = MutableLiveData<SdkData?>()
    @JvmField internal val resendEnabledLiveData = MutableLiveData<Boolean>()
    @JvmField internal val resendTextLiveData = MutableLiveData<String>()
    internal val toastLiveData = MutableLiveData<String>()
    internal val processingMessageLiveData = MutableLiveData<String>()
    internal val acsTemplateLiveData = MutableLiveData<String?>()
    internal val titleLiveData = MutableLiveData<String?>()
    internal val loadingLiveData = MutableLiveData<Boolean>()
    internal val subtitleLiveData = MutableLiveData<String?>()
    internal val hintLiveData = MutableLiveData<String?>()
    internal val headerLiveData = MutableLiveData<String?>()
    internal val statusLiveData = MutableLiveData<String>()
    internal val footerLiveData = MutableLiveData<String?>()
    internal val timeRemainingLiveData = MutableLiveData<Int>()
    internal val timeoutLiveData = MutableLiveData<Boolean?>()
    internal val labelLiveData = MutableLiveData<String?>()
    internal val noteLiveData = MutableLiveData<String?>()
    internal val warningLiveData = MutableLiveData<String?>()
    internal val otpSubmittingLiveData = MutableLiveData<Boolean>()
    internal val showOtpLiveData = MutableLiveData<Boolean>()
    internal val showResendLiveData = MutableLiveData<Boolean?>()
    internal val detailLiveData = MutableLiveData<String?>()
    internal val captionLiveData = MutableLiveData<String?>()
    internal val secureFlowLiveData = MutableLiveData<Boolean>()
    internal val summaryLiveData = MutableLiveData<String?>()
    internal val infoLiveData = MutableLiveData<String?>()
    internal val bannerLiveData = MutableLiveData<String?>()
    internal val sdkDataLiveData = MutableLiveData<SdkData?>()
    /** Only read by onTimeUpdate, where it is the per-tick step of timeElapsed. */
    private val timeElapsedStep = 25
    /**
     * Upper bound for timeElapsed; onTimeUpdate flags a timeout once it is reached.
     */
    private val maxTimeElapsed = 10000
    /**
     * Length in milliseconds of the BankTimeoutTimer started for the native OTP flow; 180000 ms is
     * three minutes.
     */
    private val otpTimeoutMillis = 180000
    /**
     * Holds the postData of the latest startPayment call. The gateway-timeout retry sends it
     * again, and the ACS-template fallback passes it to the callback.
     */
    private var issuerPostData: String = ""
    /**
     * Parsed answer of the initiate request; the fallback and ACS-template paths read it later.
     */
    internal var paymentResponse: PaymentResponse? = null
    /**
     * Shared by the initiate, submit and resend requests and cancelled by cancelTimers; the paytxn
     * cancel call uses its own handler instead.
     */
    private val payUNetworkHandler = PayUNetworkHandler()
    /**
     * Taken from the initiate answer's transactionData; it goes into the submit and resend bodies
     * and into the paytxn URL.
     */
    @JvmField internal var referenceId: String? = null
    /**
     * Set from otpPostUrl in the native flow; submitOtp and resendOtp do nothing while it is null
     * or empty.
     */
    internal var otpUrl: String? = null
    /**
     * merchantKey and txnId come from the key and txnid parameters in startPayment and are added
     * to every logEvent entry; before that they are null.
     */
    private var merchantKey: String? = null
    private var txnId: String? = null
    /**
     * Four timers, each cancelled and reset to null by cancelTimers.
     */
    var otpTimer: CountDownTimer? = null
    var timeoutTimer: CountDownTimer? = null
    var paymentTimer: CountDownTimer? = null
    var autoReadTimer: CountDownTimer? = null
    /**
     * Advanced by onTimeUpdate from 0 up to maxTimeElapsed and published through
     * timeRemainingLiveData.
     */
    internal var timeElapsed: Int = 0
    private var isInitiating: Boolean = false
    /**
     * True from submitOtp until the submit_otp answer arrives.
     */
    @JvmField internal var isSubmitting: Boolean = false
    /**
     * Decides whether the submit answer logs the manual or the automatic submit event.
     */
    private var isManualSubmit = true
    /**
     * Counts gateway-timeout retries of the initiate request; only a timeout seen while it is
     * still 0 is retried.
     */
    private var retryCount = 0
    /**
     * Appended to every logged event value; each flow branch sets it before logging.
     */
    private var flowType: String = ""
    /**
     * URL taken from the ACS template's form action by loadAcsTemplate.
     */
    @JvmField internal var acsUrl: String = ""
    internal var acsTemplate = ""
    @JvmField internal var customTabClient: CustomTabsClient? = null
    @JvmField internal var customTabSession: CustomTabsSession? = null
    @JvmField internal var lastResponseCode = -1
    @JvmField internal var isCustomTabOpen = false
    internal val chromePackage = "com.android.chrome"

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var fragmentManager: FragmentActivity
    /** The status answer that p kind 8 hands to the host activity. */
    @JvmField internal var statusResponse: String? = null
    internal val customTabsConnection = CustomTabsConnection(this)

    /**
     * Cancels and clears all four timers, marks loading finished, cancels pending calls on the
     * shared handler and clears PayUConfigHolder's callback and config. After this, every
     * PayUConfigHolder.callback?. call is skipped, which is why callers report to the callback
     * first and only then call this.
     */
    fun cancelTimers() {
        this.paymentTimer?.cancel()
        this.otpTimer?.cancel()
        this.autoReadTimer?.cancel()
        this.timeoutTimer?.cancel()
        this.otpTimer = null
        this.paymentTimer = null
        this.autoReadTimer = null
        this.timeoutTimer = null
        this.loadingFinishedLiveData.value = true
        this.payUNetworkHandler.cancel()
        PayUConfigHolder.callback = null
        PayUConfigHolder.config = null
    }

    /**
     * Decodes the Base64 ACS template and takes the URL from its first action attribute. Only a
     * valid URL starts the secure web-view flow; anything else reports 1004. Invalid Base64 gives
     * null and therefore an empty URL.
     */
    internal fun loadAcsTemplate(paymentResponse: com.payu.gpay.intent.PaymentResponse?) {
        this.loadingLiveData.value = true
        val acsTemplate = paymentResponse?.paymentData?.acsTemplate ?: ""
        val decodedBytes: String? = try {
            String(android.util.Base64.decode(acsTemplate, android.util.Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Example: the decoded text '<form action="X" method="post">' splits on 'action="' into
        // two parts. The second part, 'X" method=...', split on '"' yields X. With no action
        // attribute there is only one part, and acsUrl stays empty.
        val acsTemplateParts = decodedBytes?.split("action=\"") ?: emptyList()
        val acsUrl = if (acsTemplateParts.size > 1) {
            acsTemplateParts[1].split("\"")[0]
        } else ""

        this.acsUrl = acsUrl

        if (android.webkit.URLUtil.isValidUrl(acsUrl)) {
            TxnStatusApi.INSTANCE.prepareHashRequest()
            this.secureFlowLiveData.value = true
        } else {
            PayUConfigHolder.callback?.onError("1004", "Acs Template url is null or empty, please verify.")
        }
    }

    /**
     * Hands the message to the main looper, so callers on other threads can use it.
     */
    fun postToMainThread(message: String) {
        Handler(Looper.getMainLooper()).post(p(8, this, message))
    }

    /**
     * Builds a JSON analytics entry and passes it to the injected analytics logger. When a flow is
     * set, the value gets "_" plus flowType, so "failure" in the native flow becomes "failure_"
     * followed by Constants.NATIVE_FLOW. The value is then URL-encoded as UTF-8.
     */
    fun logEvent(eventName: String, eventValue: String) {
        val eventValue = if (!TextUtils.isEmpty(this.flowType)) {
            "${eventValue}_$flowType"
        } else {
            eventValue
        }
        val analyticsData = try {
            JSONObject().apply {
                put("txnid", this@OtpAssistViewModel.txnId)
                put("merchant_key", this@OtpAssistViewModel.merchantKey)
                put(Constants.EVENT_KEY, eventName)
                put(Constants.VALUE, URLEncoder.encode(eventValue, "UTF-8"))
                put("package_name", app.packageName)
                put(
                    Constants.TIMESTAMP,
                    try {
                        // Formatted with the device's default locale and time zone; if formatting
                        // throws, the timestamp is left empty.
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                )
                put(
                    Constants.VERSION_CODE,
                    try {
                        app.packageManager.getPackageInfo(app.packageName, 0).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }
                )
            }
        } catch (e: Exception) {
            // If building the object throws, the logged entry is the literal "{}".
            e.printStackTrace()
            "{}"
        }.toString()
        this.analytics.log(analyticsData)
    }

    /**
     * Logs a request as an "api" event; the method is the PayUNetworkData request type, such as
     * "submit_otp".
     */
    fun logRequest(url: String?, request: String?, type: String?) =
        this.logEvent("api", "Request URL: $url Request Body: $request Request Method: $type")

    /**
     * Sends the OTP for the current referenceId to otpUrl. With no network it only shows a toast,
     * and with no otpUrl it returns silently. A JsTimeoutTimer is stored in timeoutTimer and
     * cancelled when the submit_otp answer arrives, and isManualSubmit decides which submit event
     * is logged at that point.
     */
    fun submitOtp(otp: String?, isManual: Boolean) {
        this.isManualSubmit = isManual

        if (!H.g(app)) {
            toastLiveData.value = app.getString(R.string.payu_otp_no_network)
            return
        }

        if (otpUrl.isNullOrEmpty()) return
        this.isSubmitting = true
        timeoutTimer = JsTimeoutTimer(this).start()
        progressMessageLiveData.value = app.getString(R.string.payu_confirming_your_payment)
        // The body is form-encoded as referenceId=<id>&otp=<code>; a null value appears in it as
        // the text "null".
        val request = "referenceId=$referenceId&otp=$otp"
        val data = PayUNetworkData().apply {
            this.request = request
            this.url = otpUrl
            setType("submit_otp")
        }
        logRequest(data.url, data.request, data.requestType)
        payUNetworkHandler.executeApi(data, this)
    }

    /** Asks the bank for a new OTP; the "resend_otp" answer carries the resends left. */
    fun resendOtp() {
        if (!H.g(app)) {
            toastLiveData.value = app.getString(R.string.payu_otp_no_network)
            return
        }
        if (otpUrl.isNullOrEmpty()) return
        // Disabled here. The resend_otp answer starts a new ResendOtpTimer, and if that answer
        // lacks remainingResends the button stays disabled.
        this.resendEnabledLiveData.value = false
        val data = PayUNetworkData().apply {
            this.request = "referenceId=$referenceId&resendOtp=true"
            this.url = otpUrl
            setType("resend_otp")
        }
        logRequest(data.url, data.request, data.requestType)
        payUNetworkHandler.executeApi(data, this)
    }

    /**
     * Asks the server to cancel the transaction through the paytxn endpoint when a referenceId and
     * payment URL exist, and always ends with cancelTimers. With no network it reports 1001 and
     * stops before sending anything. The paytxn answer matches no branch of
     * onPayUAsyncTaskResponse, so it is only logged.
     */
    fun cancelTransactionPayTxn(isUserCancel: Boolean) {
        if (!H.g(app)) {
            reportError("1001", "No Internet", "cancelTransactionPayTxn")
            this.cancelTimers()
            return
        }

        if (!referenceId.isNullOrEmpty() &&
            PayUConfigHolder.config?.paymentUrl != null
        ) {
            // A separate handler, not the shared one that cancelTimers cancels at the end of this
            // method.
            val networkHandler = PayUNetworkHandler()
            // removeSuffix drops a trailing "_payment", so a payment URL ending ".../_payment"
            // becomes ".../" followed by the referenceId and "/paytxn". A URL without that suffix
            // is used whole.
            val url = "${PayUConfigHolder.config?.paymentUrl?.removeSuffix("_payment")}${referenceId}/paytxn"
            val networkData = PayUNetworkData().apply {
                this.url = url
                setType("paytxn")
            }
            // Rebuilds the cookie header as "name=value" pairs joined by ';'.
            var cookies = ""
            try {
                val cookieString = CookieManager.getInstance().getCookie(PayUConfigHolder.config?.paymentUrl)
                cookieString?.let {
                    // Example: "a=1; b=2; c=x=y" gives the pieces "a=1", " b=2" and " c=x", so
                    // cookies becomes "a=1; b=2; c=x;" before the last ';' is trimmed. A piece
                    // with no '=' is dropped.
                    val pairs = it.split(";")
                    pairs.forEach { pair ->
                        val keyValue = pair.split("=")
                        if (keyValue.size < 2) return@forEach
                        cookies += "${keyValue[0]}=${keyValue[1]};"
                    }
                }
                if (cookies.isNotEmpty()) cookies = cookies.substring(0, cookies.length - 1)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            networkData.setCookiesList(cookies)
            logRequest(networkData.url, networkData.request, networkData.requestType)
            networkHandler.executeApi(networkData, this)
        }

        // Reported before cancelTimers, which clears the callback.
        if (isUserCancel) {
            reportError("1004", "User cancelled it, please verify with your server.", "cancelTransactionPayTxn")
        }

        this.cancelTimers()
    }

    /**
     * Runs when the bank cannot take the OTP natively. It uses the issuer URL if there is one,
     * otherwise the Base64 ACS template, and asks PayUConfigHolder.callback.shouldHandleFallback
     * whether the app will show that page. A null answer, meaning no callback, and false both call
     * cancelTimers. True publishes the page for the UI and stores the referenceId.
     */
    fun handleFallbackFlow() {
        val issuerUrl = paymentResponse?.paymentData?.issuerUrl
        if (!issuerUrl.isNullOrEmpty()) {
            this.loadingLiveData.value = true
            val threeDsData = this.paymentResponse?.paymentData?.postToBank
            // Form body for the issuer page, with MD, PaReq and TermUrl fields taken from
            // postToBank. It is a local value and does not replace the issuerPostData field.
            val issuerPostData = "MD=${threeDsData?.a}&PaReq=${threeDsData?.b}&TermUrl=${threeDsData?.c}"
            this.flowType = Constants.WEB_FLOW_THROUGH_ISSUER_URL
            logEvent("otp_assist_event", "${Constants.PAYMENT_OPTION}_${Constants.WEB_FLOW_THROUGH_ISSUER_URL}")
            val shouldHandleFallback = PayUConfigHolder.callback?.shouldHandleFallback(
                PayUAcsRequest().apply {
                    this.issuerUrl = issuerUrl
                    this.issuerPostData = issuerPostData
                }
            )

            if (shouldHandleFallback == null) {
                cancelTimers()
                return
            }

            logEvent("otp_assist_event", "${Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK}_$shouldHandleFallback")

            if (shouldHandleFallback) {
                this.issuerPostDataLiveData.value = issuerPostData
                this.issuerUrlLiveData.value = issuerUrl
                // If referenceId is missing, the page is still published, but referenceId keeps
                // its earlier value.
                if (!this.paymentResponse?.transactionData?.referenceId.isNullOrEmpty()) {
                    this.referenceId = this.paymentResponse?.transactionData?.referenceId
                } else {
                    return
                }
            } else {
                cancelTimers()
                return
            }
        } else {
            val acsTemplate = paymentResponse?.paymentData?.acsTemplate
            if (!acsTemplate.isNullOrEmpty()) {
                this.flowType = Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
                logEvent(
                    "otp_assist_event",
                    "${Constants.PAYMENT_OPTION}_${Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE}"
                )
                this.loadingLiveData.value = true
                // Invalid Base64 yields null, which is still handed to the callback as the
                // template.
                val acsTemplateDecoded = try {
                    String(android.util.Base64.decode(acsTemplate, android.util.Base64.DEFAULT), Charsets.UTF_8)
                } catch (e: IllegalArgumentException) {
                    null
                }
                val shouldHandleFallback = PayUConfigHolder.callback?.shouldHandleFallback(
                    PayUAcsRequest().apply {
                        this.acsTemplate = acsTemplateDecoded
                        // Unlike the issuer branch, this passes the merchant postData stored by
                        // startPayment.
                        this.issuerPostData = this@OtpAssistViewModel.issuerPostData
                    }
                )

                if (shouldHandleFallback == null) {
                    cancelTimers()
                    return
                }
                logEvent("otp_assist_event", "${Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK}_$shouldHandleFallback")

                if (shouldHandleFallback) {
                    this.acsTemplateLiveData.value = acsTemplateDecoded
                    if (!paymentResponse?.transactionData?.referenceId.isNullOrEmpty()) {
                        this.referenceId = this.paymentResponse?.transactionData?.referenceId
                    } else {
                        return
                    }
                } else {
                    cancelTimers()
                    return
                }
            }
        }
    }

    /**
     * Parses the submit answer and acts on its status. "failed" is matched in any case, "success"
     * only in lower case. Any other status, or a missing result, status or message, leaves the
     * state as it is.
     */
    fun handleSubmitOtpResponse(response: String) {
        val responseData = try {
            PaymentUtils.parseSubmitOtpResponse(response)
        } catch (e: org.json.JSONException) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse")
            return
        }

        val result = responseData.result ?: return
        try {
            val status = result.status ?: return
            val statusValue = status.statusValue
            if (statusValue.isNullOrEmpty()) return
            when {
                // Example: remainingAttempts 2 publishes resultMessage so the user can try again,
                // while 0 or null reports failure to the callback and ends the session.
                statusValue.lowercase(Locale.ROOT) == "failed" -> {
                    this.showOtpLiveData.value = false
                    this.showResendLiveData.value = true
                    this.otpSubmittingLiveData.value = false
                    this.setProcessingMessage(app.getString(R.string.payu_submit_otp))
                    val remainingAttempts = status.remainingAttempts
                    if (remainingAttempts == null || remainingAttempts <= 0) {
                        logEvent("trxn_status_otp_assist_sdk", "failure")
                        PayUConfigHolder.callback?.onPaymentFailure(null, response)
                        this.cancelTimers()
                        return
                    }
                    val message = result.resultMessage ?: return

                    if (message.isEmpty()) return
                    this.submitResultLiveData.value = message
                }
                statusValue == "success" -> {
                    logEvent("trxn_status_otp_assist_sdk", "success")
                    PayUConfigHolder.callback?.onPaymentSuccess(null, response)
                    this.vibrateOnSuccess()
                    this.cancelTimers()
                }
            }
        } catch (e: org.json.JSONException) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse")
        }
    }

    /**
     * Logs the code together with the method name, as in "1001|startPayment", then forwards code
     * and message to the callback if one is still set.
     */
    fun reportError(code: String, message: String, methodName: String) {
        logEvent("otp_assist_event", "$code|$methodName")
        PayUConfigHolder.callback?.onError(code, message)
    }

    /**
     * Vibrates only when the config asks for it and the VIBRATE permission is granted; below API
     * 26 it uses the 500 ms vibrate overload.
     */
    internal fun vibrateOnSuccess() {
        val shouldVibrateAfterPaymentSuccess = PayUConfigHolder.config?.shouldVibrateAfterPaymentSuccess?: false
        if (shouldVibrateAfterPaymentSuccess) {
            val context: Context = app
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.VIBRATE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator?.vibrate(
                        androidx.appcompat.app.p.f()
                    )
                } else {
                    vibrator?.vibrate(500)
                }
            }
        }
    }

    /**
     * Starts a payment from a URL-encoded postData string. It records device data, adds
     * txn_s2s_flow=4 and, for the secure web view, an additional_param, appends this SDK to
     * sdk_platform and posts the result to the configured paymentUrl. The answer comes back as
     * "initiate_payment_response" in onPayUAsyncTaskResponse.
     */
    fun startPayment(postData: String) {
        if (!H.g(app)) {
            reportError("1001", "No Internet", "startPayment")
            return
        }

        // A missing paymentUrl is reported with the same 1001 code as a missing network.
        val paymentUrl = PayUConfigHolder.config?.paymentUrl
        if (paymentUrl == null) {
            reportError("1001", "No Internet", "startPayment")
            return
        }

        this.isInitiating = true
        // Kept so the gateway-timeout retry can call startPayment again with the same input.
        this.issuerPostData = postData

        val params = HashMap<String, String>()
        StringTokenizer(postData, "&").apply {
            while (hasMoreTokens()) {
                // Split at the first '=' only, so "a=b=c" maps a to "b=c". A token with no '='
                // maps its key to "".
                val keyValue = nextToken().split("=", limit = 2)
                if (keyValue.isEmpty()) continue
                val key = keyValue[0]
                val value = if (keyValue.size > 1) keyValue[1] else ""
                params[key] = value
            }
        }
        // Device analytics for this transaction.
        if (params.containsKey("key") && params.containsKey("txnid")) {
            // These two also become the txnid and merchant_key of every later logEvent entry.
            this.merchantKey = params["key"].toString()
            this.txnId = params["txnid"].toString()
            val contextReference = WeakReference<Context>(app)
            val deviceData = JSONObject()
            try {
                deviceData.put("txnid", params["txnid"].toString())
                deviceData.put("merchant_key", params["key"].toString())
                deviceData.put("os_version", "" + Build.VERSION.SDK_INT)
                deviceData.put("device_manufacturer", Build.MANUFACTURER)
                deviceData.put("device_model", Build.MODEL)
                deviceData.put("otp_assist_sdk_version", "1.6.5")
                deviceData.put("package_name", contextReference.get()!!.packageName)
                (AnalyticsFactory(contextReference.get()!!.applicationContext)
                    .getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS) as PayUDeviceAnalytics)
                    .log(deviceData.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Later keys overwrite earlier ones in requestParams, so an existing txn_s2s_flow in postData
        // is replaced by 4. The HashMap does not keep the original parameter order.
        var postParams = postData + "&txn_s2s_flow=4"
        if (PayUConfigHolder.config?.shouldShowSecureWebView == true) {
            this.flowType = "secure_webview_flow"
            // With the secure web view enabled, the body also carries an additional_param holding
            // a JSON object that sets seamless_sdk to "0".
            postParams += "&additional_param={\"seamless_sdk\":\"0\"}"
        }
        this.progressMessageLiveData.value = app.getString(R.string.payu_processing_your_payment)
        val data = PayUNetworkData()
        val requestParams = HashMap<String, String>()
        StringTokenizer(postParams, "&").apply {
            while (hasMoreTokens()) {
                val keyValue = nextToken().split("=", limit = 2)
                if (keyValue.isEmpty()) continue
                requestParams[keyValue[0]] = if (keyValue.size > 1) keyValue[1] else ""
            }
        }
        val sdkPlatform = if (requestParams.containsKey("sdk_platform")) requestParams["sdk_platform"] else ""
        // Appends this SDK to the sdk_platform list sent with the request.
        val request = try {
            // An existing sdk_platform value must parse as a JSON array; the new android
            // otp_assist entry goes after its items, so a one-item list becomes a two-item list.
            // If the value is not valid JSON, the JSONException branch sends the params without
            // the new entry.
            val platforms = if (!TextUtils.isEmpty(sdkPlatform)) JSONArray(sdkPlatform) else JSONArray()
            val platform = JSONObject()
            platform.put("platform", "android")
            platform.put("name", "otp_assist")
            platform.put("version", "1.6.5")
            platforms.put(platform)
            requestParams["sdk_platform"] = platforms.toString()
            PaymentUtils.buildQueryString(requestParams)
        } catch (e: JSONException) {
            PaymentUtils.buildQueryString(requestParams)
        }
        data.request = request
        data.setType("initiate_payment_response")
        data.url = paymentUrl
        this.logRequest(data.url, data.request, data.requestType)
        payUNetworkHandler.executeApi(data, this)
        TxnStatusApi.eventTracker = this
    }

    /**
     * Routes each answer by its request type after logging it. A statusCode of 0 is treated as a
     * network timeout. Answers of any other type, such as "paytxn", are only logged.
     */
    override fun onPayUAsyncTaskResponse(type: String, response: String, headers: okhttp3.Headers, statusCode: Int) {
        this.logEvent("api", "Response: ".plus(response))
        when (type) {
            "initiate_payment_response" -> {
                this.isInitiating = false
                if (statusCode == 0) {
                    reportError("1002", "Network timeout, please verify with your server.", "checkInitiateResponse")
                    this.cancelTimers()
                    return
                }

                // The answer counts as a gateway timeout when its JSON has a key equal to that
                // message, or when it is not a JSON object at all.
                val hasGatewayTimeout = try {
                    JSONObject(response).has(
                        "Gateway timeout, please verify with your server."
                    )
                } catch (e: JSONException) {
                    true
                }

                if (hasGatewayTimeout) {
                    // Example: the first timeout raises retryCount to 1 and reruns startPayment
                    // with the stored postData; a second one reports 1003 and ends the session.
                    if (retryCount == 0) {
                        this.retryCount ++
                        if (issuerPostData.isNotEmpty()) startPayment(issuerPostData)
                        return
                    }
                    reportError("1003", "Gateway timeout, please verify with your server.", "checkInitiateResponse")
                    this.cancelTimers()
                    return
                }

                try {
                    PayUConfigHolder.callback?.onPaymentInitiate(response)
                    this.paymentResponse = PaymentUtils.parseIntentResponse(response)
                    // The checks run in this order. An SDK-less config with a real payload,
                    // neither empty nor the text "null", hands sdkData to the UI. Otherwise the
                    // secure web view loads the ACS template. Otherwise transaction and issuer
                    // data decide between the native OTP screen and the fallback. If none applies,
                    // an error is shown.
                    if (PayUConfigHolder.config?.isSdkLessFlow == true &&
                        !this.paymentResponse?.sdkData?.payload.isNullOrEmpty() &&
                        paymentResponse?.sdkData?.payload != "null"
                    ) {
                        TxnStatusApi.INSTANCE.prepareHashRequest()
                        this.sdkDataLiveData.value = paymentResponse?.sdkData
                    } else if (PayUConfigHolder.config?.shouldShowSecureWebView == true) {
                        loadAcsTemplate(paymentResponse)
                        this.referenceId = this.paymentResponse?.transactionData?.referenceId
                    } else if (this.paymentResponse?.transactionData != null &&
                        this.paymentResponse?.issuerData != null) {
                        if (this.paymentResponse?.transactionData?.txnStatus.equals(
                                "success",
                                ignoreCase = true
                            )
                        ) {
                            PayUConfigHolder.callback?.onPaymentSuccess(null, response)
                            this.vibrateOnSuccess()
                            this.cancelTimers()
                            return
                        }
                        val enrollmentStatus = this.paymentResponse?.transactionData?.unmappedStatus
                        // Only "Enrolled" or "pending", in exactly that case, go on to OTP entry;
                        // any other status, null included, is a failure.
                        if (!(enrollmentStatus == "Enrolled" || enrollmentStatus == "pending")) {
                            PayUConfigHolder.callback?.onPaymentFailure(null, response)
                            this.cancelTimers()
                            return
                        }
                        val issuingBank = this.paymentResponse?.issuerData?.issuingBank
                        issuingBank?.let { title ->
                            this.paymentResponse?.issuerData?.category?.let {
                                // Example: issuingBank "X Bank" and category "creditcard" give "X
                                // Bank creditcard"; if either is null, the status is not set.
                                this.statusLiveData.value = "$title $it"
                            }
                        }
                        // The native screen is used when the issuer supports pure S2S or an
                        // otpPostUrl exists; the fallback runs only when both are missing.
                        if (!this.paymentResponse?.issuerData?.pureS2SSupported!! && this.paymentResponse?.paymentData?.otpPostUrl.isNullOrEmpty()) {
                            handleFallbackFlow()
                        } else {
                            this.flowType = Constants.NATIVE_FLOW
                            logEvent("otp_assist_event", "${Constants.PAYMENT_OPTION}_${Constants.NATIVE_FLOW}")
                            this.responseLiveData.value = response
                            this.resendEnabledLiveData.value = false
                            // Starts the auto-read timer with resend disabled, then a three-minute
                            // BankTimeoutTimer built from otpTimeoutMillis.
                            this.autoReadTimer = ResendOtpTimer(this).start()
                            setProcessingMessage(app.getString(R.string.payu_auto_reading_otp))
                            this.otpUrl = this.paymentResponse?.paymentData?.otpPostUrl
                            this.referenceId = this.paymentResponse?.transactionData?.referenceId
                            this.paymentTimer = BankTimeoutTimer(this, otpTimeoutMillis.toLong()).start()
                        }
                    } else {
                        this.errorLiveData.value = "Something went wrong , please verify with your server."
                        this.cancelTimers()
                    }
                } catch (e: JSONException) {
                    this.errorLiveData.value = "Something went wrong , please verify with your server."
                    this.cancelTimers()
                }
            }
            "submit_otp" -> {
                this.isSubmitting = false
                if (statusCode == 0) {
                    reportError("1002", "Network timeout, please verify with your server.", "checkSubmitOtpResponse")
                    this.cancelTimers()
                } else {
                    var gatewayTimeout = false
                    try {
                        if (JSONObject(response).has("Gateway timeout, please verify with your server.")) {
                            gatewayTimeout = true
                        }
                    } catch (e: JSONException) {
                        gatewayTimeout = true
                    }
                    // Unlike the initiate request, there is no retry here: a gateway timeout on
                    // submit reports 1003 and ends the session at once.
                    if (gatewayTimeout) {
                        reportError("1003", "Gateway timeout, please verify with your server.", "checkSubmitOtpResponse")
                        this.cancelTimers()
                    } else {
                        try {
                            if (this.isManualSubmit) {
                                this.logEvent("otp_assist_event", Constants.OTP_SUBMIT_MANUALLY)
                            } else {
                                this.logEvent("otp_assist_event", Constants.OTP_SUBMIT_AUTO)
                            }
                            handleSubmitOtpResponse(response)
                        } catch (e: JSONException) {
                            reportError("1000", "Something went wong.", "checkSubmitOtpResponse")
                        }
                    }
                }
                this.isSubmitting = false
                // The JsTimeoutTimer from submitOtp is cancelled once any submit_otp answer
                // arrives, whatever its outcome.
                timeoutTimer?.cancel()
            }
            "resend_otp" -> {
                logEvent("otp_assist_event", Constants.OTP_RESEND)

                val resendData = try {
                    PaymentUtils.parseOtpMetaData(response)
                } catch (e: org.json.JSONException) {
                    reportError("1000", "Something went wong.", "handleResendOtpResponse")
                    return
                }

                // A missing remainingResends returns early and leaves resend disabled.
                val remaining = resendData.resendResult?.resendData?.remainingResends
                if (remaining != null) {
                    this.resendCount = remaining
                } else {
                    return
                }
                this.resendEnabledLiveData.value = false

                // While resendCount is >= 0, the next resend attempt is started.
                if (resendCount >= 0) {
                    this.resendEnabledLiveData.value = false
                    this.autoReadTimer = ResendOtpTimer(this).start()
                    this.toastLiveData.value = "Otp sent successfully!"
                }
            }
        }
    }

    override fun onTimeUpdate(anim: TimeAnimator, time: Long, deltaTime: Long) {
        this.timeRemainingLiveData.setValue(this.timeElapsed)
        if (this.timeElapsed >= this.maxTimeElapsed) {
            // Once capped, timeElapsed no longer changes, so every later tick publishes
            // maxTimeElapsed again and sets timeoutLiveData to true again.
            this.timeoutLiveData.setValue(true)
        } else {
            // timeElapsed grows by timeElapsedStep on each animator tick and is capped at
            // maxTimeElapsed, so it runs 0, 25, 50 … 10000. That takes 400 ticks, and the tick
            // after it reaches 10000 sets timeoutLiveData. The value published above is the one
            // from before this step.
            this.timeElapsed = if (this.maxTimeElapsed > this.timeElapsed + this.timeElapsedStep) {
                this.timeElapsed + this.timeElapsedStep
            } else {
                this.maxTimeElapsed
            }
        }
    }

    /**
     * Shared setter, used after a failed submit and when auto-reading starts.
     */
    fun setProcessingMessage(message: String) {
        this.processingMessageLiveData.value = message
    }

    /**
     * Starts at 1 and is overwritten with remainingResends by each resend_otp answer.
     */
    @JvmField internal var resendCount = 1

}

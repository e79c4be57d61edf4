/*
 * Implements several unrelated callback interfaces in one class. A single target object, held in
 * b_3, is cast inside each callback to whatever type that callback needs, so an instance only
 * works for the callbacks that match what it was built with. The integer a picks between targets
 * where one callback serves several, and the one-argument constructor uses it to choose the empty
 * container b_3 starts as. The header method groups an HTTP response's headers and passes them to
 * an event thread. The hash callback times the request, checks every returned value, logs either a
 * failure or a masked success analytics event, and then forwards the map to a per-key listener,
 * which it unregisters.
 */
package androidx.media3.exoplayer.hls

import android.text.Editable
import android.util.Log
import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.ImageDetails
import com.payu.otpparser.OtpCallback
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.SensitiveMasker
import com.payu.ui.viewmodel.z0
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment
import com.valdano.intent.sdk.api.ShowPhonePeCallback
import okhttp3.Response
import org.json.JSONObject
import unnamed.MultiModeAdapter
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap

/** Adapter for several callbacks; [a] selects the variant and [b_3] holds its target. */
class o : ShowPhonePeCallback, OnFetchImageListener, OtpCallback, com.payu.upisdk.upiintent.a, PayUHashGenerationListener {
    @JvmField val a: Int
    @JvmField val b_3: Any?

    constructor(target: Any?, kind: Int) {
        this.a = kind
        this.b_3 = target
    }

    /**
     * Kind 1 starts with an empty ArrayList and every other kind with an empty SparseArray. That
     * container becomes the target.
     */
    constructor(kind: Int) {
        this.a = kind
        this.b_3 = if (kind == 1) ArrayList<Any?>() else SparseArray<Any?>()
    }

    /**
     * Groups the OkHttp response headers into a case-insensitive map from name to values, keeping
     * arrival order. Repeated headers, such as two Set-Cookie lines, share one list.
     */
    fun b(response: Response) {
        val headers = response.headers
        val collectionTypeMap = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
        val size = headers.size
        for (i in 0 until size) {
            val name = headers.name(i)
            val locale = Locale.US
            // Lowercasing with Locale.US keeps keys independent of the device locale. Together
            // with the case-insensitive ordering, "Content-Type" and "content-type" land in one
            // entry.
            val strLowercase = name.lowercase(locale)
            var values = collectionTypeMap[strLowercase]
            if (values == null) {
                values = ArrayList(2)
                collectionTypeMap[strLowercase] = values
            }
            values.add(headers.value(i))
        }
        // The map is not read again here. It is wrapped together with this adapter and handed to
        // the event thread to run.
        com.payu.socketverification.socketclient.thread.EventThread.exec(androidx.core.app.e(this, collectionTypeMap))
    }

    override fun onResponse(bool: Boolean) {
        val phonePeHandler = b_3 as com.payu.phonepe.k
        // True reports status 1 to the handler and false reports status 2.
        if (bool) {
            phonePeHandler.a(1)
            return
        }
        phonePeHandler.a(2)
    }

    override fun a(): Boolean {
        val fragment: Fragment = b_3 as PaymentResponseUpiSdkFragment
        // True only when the fragment is added and still has an activity, which lets callers tell
        // whether it can still reach its host.
        return if (fragment.activity == null || !fragment.isAdded) false else true
    }

    override fun onImageGenerated(imageDetails: ImageDetails) {
        when (a) {
            // Kind 5 targets the custom view; every other kind targets the wallet's MPIN sheet.
            5 -> ImageViewUtils.setImage((b_3 as com.payu.ui.view.customViews.c).p, imageDetails)
            else -> ImageViewUtils.setImage((b_3 as com.payu.ui.view.fragments.wallet.WalletDetailsBottomSheet).brandIcon, imageDetails)
        }
    }

    override fun onOtpReceived(otp: String) {
        val viewModel = b_3 as z0
        Log.d(viewModel.D, "SmsListener onOtpReceived")
        // The OTP is wrapped in an Editable and posted through q1 so that observers of the view
        // model receive it.
        viewModel.q1.value = Editable.Factory.getInstance().newEditable(otp)
    }

    override fun onUserDenied() {
        val viewModel = b_3 as z0
        Log.d(viewModel.D, "SmsListener onUserDenied")
        // The value 0 is posted to N0 and any running countdown is cancelled, so no timer keeps
        // ticking after the user refuses.
        viewModel.N0.value = 0
        val countDownTimer = viewModel.a1
        if (countDownTimer != null) {
            countDownTimer.cancel()
        }
    }

    override fun onHashGenerated(hashMap: HashMap<String, String?>) {
        val currentTimeMillis = System.currentTimeMillis()
        val startTimes = com.payu.checkoutpro.utils.j.d
        val hashRequest = b_3 as com.payu.checkoutpro.models.o
        // The start time is looked up under the request's key. When none is recorded it counts as
        // 0, and the event time becomes the raw current epoch millis instead of a duration. With
        // start 1000 and now 1500 the event time is 500.
        val startTime = startTimes.get(hashRequest.c()) as Long?
        val hashTimestamp = currentTimeMillis - (startTime ?: 0L)

        // An empty map is handled like a null or empty value below. A high-severity error event is
        // logged, onError goes to the shared listener if one is set, and no per-key listener is
        // called or removed.
        if (hashMap.isEmpty()) {
            val hashResultErrorInfo = ErrorResponse().apply {
                errorMessage = "${hashRequest.c()} Hash cannot be null or empty"
            }
            val exceptionName = hashRequest.c()
            val exceptionMessage = "${hashRequest.c()} Hash cannot be null or empty"
            val analyticsData = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
                    null, "CP_HASH_GENERATED:" + exceptionName, "com.payu.checkoutpro",
                    "PayUCheckoutProWrapper", "3.3.9")
            analyticsData.put("event_value", "failure {message: " + exceptionMessage + "}")
            analyticsData.put("event_time", hashTimestamp)
            analyticsData.put("event_type", com.payu.checkoutpro.utils.e.Error)
            analyticsData.put("status", com.payu.checkoutpro.utils.d.Failure)
            analyticsData.put("event_severity", com.payu.checkoutpro.utils.c.High)
            AnalyticsUtils.addLogInLogListWithoutContext(analyticsData)
            com.payu.checkoutpro.utils.j.c_4?.onError(hashResultErrorInfo)
            return
        }

        val defaultHash = ""
        var hashKey = ""

        // hashKey ends as the last key iterated. The first null or empty value sends an error and
        // returns before the success logging below.
        for ((key, value) in hashMap) {
            hashKey = key
            if (value.isNullOrEmpty()) {
                val hashResultErrorInfo = ErrorResponse().apply {
                    errorMessage = "${hashRequest.c()} Hash cannot be null or empty"
                }
                val exceptionName = hashRequest.c()
                val exceptionMessage = "${hashRequest.c()} Hash cannot be null or empty"
                val analyticsData = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
                        null, "CP_HASH_GENERATED:" + exceptionName, "com.payu.checkoutpro",
                        "PayUCheckoutProWrapper", "3.3.9")
                analyticsData.put("event_value", "failure {message: " + exceptionMessage + "}")
                analyticsData.put("event_time", hashTimestamp)
                analyticsData.put("event_type", com.payu.checkoutpro.utils.e.Error)
                analyticsData.put("status", com.payu.checkoutpro.utils.d.Failure)
                analyticsData.put("event_severity", com.payu.checkoutpro.utils.c.High)
                AnalyticsUtils.addLogInLogListWithoutContext(analyticsData)
                com.payu.checkoutpro.utils.j.c_4?.onError(hashResultErrorInfo)
                return
            }
        }

        val exceptionName = hashRequest.c()
        // The logged hash comes from the request's own key, which may differ from hashKey. A
        // missing entry is logged as the empty default, and the value is masked before it enters
        // the event.
        val value = hashMap[hashRequest.c()]

        val analyticsData = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
                null, "CP_HASH_GENERATED:" + exceptionName, "com.payu.checkoutpro",
                "PayUCheckoutProWrapper", "3.3.9")
        val obj = JSONObject()
        analyticsData.put("event_value", MultiModeAdapter.maskJsonField(SensitiveMasker, value ?: defaultHash, obj, "generatedHash"))
        analyticsData.put("event_time", hashTimestamp)
        analyticsData.put("event_type", com.payu.checkoutpro.utils.e.Info)
        analyticsData.put("status", com.payu.checkoutpro.utils.d.Success)
        analyticsData.put("event_severity", com.payu.checkoutpro.utils.c.Low)
        AnalyticsUtils.addLogInLogListWithoutContext(analyticsData)

        val listenerMap = com.payu.checkoutpro.utils.j.b_3
        // The per-key listener is found by the last iterated key, not by the request key. It is
        // removed after being called, so a second callback for that key finds no listener.
        val customHashGenerator = listenerMap.get(hashKey) as com.payu.checkoutpro.listeners.a?
        customHashGenerator?.onHashGenerated(hashMap)
        listenerMap.remove(hashKey)
    }

    override fun e(first: String, second: String) {
        (b_3 as PaymentResponseUpiSdkFragment).a(first, second)
    }
}

/*
 * Holds the shared state of transaction-status polling and obtains the request signature.
 * prepareHashRequest reads the key and txnid from the stored post data and builds the JSON body.
 * It then asks the merchant's callback to sign that body with a fresh date, and onHashGenerated
 * stores the result in hash. TxnStatusPollTask reads these static fields on the timer thread, and
 * finishWithError cancels the timer and reports the failure on the main thread.
 */
package com.payu.otpassist.apis;

import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.ui.ErrorNotifier;
import com.payu.checkoutpro.parser.PayUConfigHolder;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.listeners.PayUHashGenerationListener;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Timer;

import kotlin.text.StringsKt;

import unnamed.HelperDispatcher;

public final class TxnStatusApi implements PayUHashGenerationListener {

    public static final TxnStatusApi INSTANCE = new TxnStatusApi();
    public static OtpAssistViewModel eventTracker;
    /**
     * Null until the callback returns a non-empty hash; while it is null the poll task sends
     * nothing and counts retries.
     */
    public static String hash;
    /**
     * Kept so HashRetryTask can re-sign it and the poll task can send it as the request body.
     */
    public static String hashPayload;
    public static int pollCount;
    public static int retryCount;
    public static String merchantKey;
    public static String requestDate;
    /**
     * Replaced by the service with the timer it schedules, and set to null once a failure is
     * reported.
     */
    public static Timer timer = new Timer();

    public static void finishWithError(int errorCode, String message) {
        OtpAssistViewModel otpAssistViewModel = eventTracker;
        if (otpAssistViewModel != null) {
            otpAssistViewModel.postToMainThread("");
        }

        Timer currentTimer = timer;
        // The timer also acts as a one-time guard: after the first failure it is null, so later
        // calls post no second ErrorNotifier, though the error event is still logged.
        if (currentTimer != null) {
            currentTimer.cancel();
            timer = null;
            new Handler(Looper.getMainLooper()).post(new ErrorNotifier(errorCode, message));
        }

        OtpAssistViewModel tracker = eventTracker;
        if (tracker != null) {
            tracker.logEvent("otp_assist_event", "error");
        }
    }

    public final void prepareHashRequest() {
        // A new flow counts its polls and retries from zero and waits for its own hash.
        hash = null;
        pollCount = 0;
        retryCount = 0;
        HashMap map;
        String postString;
        PayUOtpAssistConfig payUOtpAssistConfig = PayUConfigHolder.config;
        if (payUOtpAssistConfig == null || (postString = payUOtpAssistConfig.getPostData()) == null) {
            postString = "";
        }

        map = new HashMap();
        StringTokenizer stringTokenizer = new StringTokenizer(postString, "&");
        while (true) {
            boolean hasToken = stringTokenizer.hasMoreTokens();
            if (hasToken) {
                String nextToken = stringTokenizer.nextToken();
                // Each pair is split on every =, so a=b=c maps a to b. A name without = maps to an
                // empty string, empty tokens from && are skipped, a repeated name keeps its last
                // value, and values are not decoded.
                String[] parts = (String[]) StringsKt.split(nextToken, new String[]{"="}, false, 0).toArray(new String[0]);
                if (parts.length != 0) {
                    String name = parts[0];
                    String value = "";
                    if (parts.length > 1) {
                        value = parts[1];
                    }
                    if (name != null) {
                        map.put(name, value);
                    }
                }
            } else {
                break;
            }
        }

        String merchantKeyName = "key";
        // Stored for the poll task's authorization header; if the post data has no key, it stays
        // empty.
        merchantKey = map.containsKey(merchantKeyName) ? String.valueOf(map.get(merchantKeyName)) : "";
        String prefix = "{\"txnId\":[\"";
        String txnIdValue = "";
        String txnIdName = "txnid";
        if (map.containsKey(txnIdName)) {
            txnIdValue = String.valueOf(map.get(txnIdName));
        }
        String suffix = "\"]}";

        String payload = HelperDispatcher.concatThree(prefix, txnIdValue, suffix);
        hashPayload = payload;
        signAndDispatchHash(payload);
    }

    public final void signAndDispatchHash(String payload) {

        String payloadStr = payload != null ? payload : "";
        HashMap<String, String> hashMap = new HashMap<>();

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        Date time = calendar.getTime();

        // The current time in GMT, with English day and month names, whatever the device's zone and
        // language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The poll task sends this exact string as the date header, so it has to match the date
        // inside the signed string.
        requestDate = simpleDateFormat.format(time);

        // The string to sign has the form payload|date| with both separators present.
        hashMap.put("hashString", new StringBuilder(payloadStr).append("|").append(requestDate).append("|").toString());
        hashMap.put("hashName", "check_secure_txn_status");

        PayUOtpAssistCallback payUOtpAssistCallback = PayUConfigHolder.callback;
        if (payUOtpAssistCallback != null) {
            // With no callback set, nothing is signed and hash stays null, so the poll task ends
            // with error 1001 once its retries run out.
            payUOtpAssistCallback.generateHash(hashMap, this);
        }
    }

    @Override
    public final void onHashGenerated(HashMap map) {
        // Read under the same name that was sent as hashName.
        String hashString = (String) map.get("check_secure_txn_status");
        if (hashString != null && hashString.length() != 0) {
            hash = hashString;
        } else {
            finishWithError(1001, "Hash is null or empty, please verify.");
        }
    }
}

/*
 * Runs once per timer tick to query the transaction status. Each run counts the poll, ends the
 * flow with error 1005 after 90 polls and, from time to time, requests a fresh hash. With a hash
 * present, it checks the key and txnid in the post data and POSTs the saved payload, with an HMAC
 * authorization header, to the status endpoint. Without a hash, it waits up to five runs and then
 * fails with error 1001. All of its state comes from TxnStatusApi's static fields, which
 * prepareHashRequest must fill first.
 */
package com.payu.otpassist.apis;

import android.os.Handler;
import android.os.Looper;

import com.payu.checkoutpro.parser.PayUConfigHolder;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.models.TxnSecurityMode;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;
import com.payu.otpassist.utils.OtpAssistEnvironmentMap;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimerTask;

import kotlin.text.StringsKt;

public final class TxnStatusPollTask extends TimerTask {
    @Override
    public final void run() {

        String postString;

        TxnStatusApi txnStatusApi = TxnStatusApi.INSTANCE;
        // Regenerate the hash every 23 polls
        if (TxnStatusApi.pollCount != 0 && TxnStatusApi.pollCount % 23 == 0) {
            String pendingHash = TxnStatusApi.hash;
            // A new hash is requested only while one is held, so no second request is started
            // while a hash is still pending.
            if (pendingHash != null && pendingHash.length() != 0) {
                new Handler(Looper.getMainLooper()).postDelayed(new HashRetryTask(), 500);
            }
        }

        TxnStatusApi.pollCount++;
        // Runs 1 to 90 may poll; the 91st run, about 910 seconds after scheduling, times out
        // instead.
        if (TxnStatusApi.pollCount > 90) {
            txnStatusApi.getClass();
            TxnStatusApi.finishWithError(1005, "Api is timed-out");
            return;
        }

        String currentHash = TxnStatusApi.hash;
        if (currentHash != null && currentHash.length() != 0) {
            PayUOtpAssistConfig payUOtpAssistConfig = PayUConfigHolder.config;
            if (payUOtpAssistConfig == null || (postString = payUOtpAssistConfig.getPostData()) == null) {
                postString = "";
            }

            HashMap hashMap = new HashMap();
            StringTokenizer stringTokenizer = new StringTokenizer(postString, "&");
            while (true) {
                boolean hasToken = stringTokenizer.hasMoreTokens();
                if (hasToken) {
                    String nextToken = stringTokenizer.nextToken();
                    // The same name=value parsing as prepareHashRequest, repeated on every run
                    // against the current config.
                    String[] parts = (String[]) StringsKt.split(nextToken, new String[]{"="}, false, 0).toArray(new String[0]);
                    if (parts.length != 0) {
                        String name = parts[0];
                        String value = "";
                        if (parts.length > 1) {
                            value = parts[1];
                        }
                        if (name != null) {
                            hashMap.put(name, value);
                        }
                    }
                } else {
                    String key = "key";
                    CharSequence merchantKeyValue = (CharSequence) hashMap.get(key);
                    com.baseflow.geolocator.location.a error = null;
                    // The key is checked before the txnid, so post data missing both reports 1002.
                    if (merchantKeyValue == null || merchantKeyValue.length() == 0) {
                        error = new com.baseflow.geolocator.location.a();
                        error.b = 1002;
                        error.a = "Merchant key is null or empty, please verify.";
                    } else {
                        key = "txnid";
                        CharSequence txnIdValue = (CharSequence) hashMap.get(key);
                        if (txnIdValue == null || txnIdValue.length() == 0) {
                            error = new com.baseflow.geolocator.location.a();
                            error.b = 1003;
                            error.a = "TxnId is null or empty, please verify.";
                        }
                    }
                    if (error != null) {
                        // The holder's b and a are read back as the code and message set just
                        // above.
                        int errorCode = (Integer) error.b;
                        String errorMessage = (String) error.a;
                        txnStatusApi.getClass();
                        TxnStatusApi.finishWithError(errorCode, errorMessage);
                        return;
                    }
                    break;
                }
            }
            // If the config is gone by now, the run ends without sending a request.
            if (PayUConfigHolder.config != null) {
                PayUNetworkData payUNetworkData = new PayUNetworkData();
                PayUOtpAssistConfig currentConfig = PayUConfigHolder.config;
                boolean production = currentConfig != null && currentConfig.isProduction();
                // Fixed to SECURE, so production requests use the secure host only when the table
                // holds 1 for SECURE, and the info host otherwise.
                TxnSecurityMode securityMode = TxnSecurityMode.SECURE;
                String baseUrl;
                if (production) {
                    // The status endpoint uses the same security mode, and so the same host, as the
                    // payment URL lookup.
                    switch (OtpAssistEnvironmentMap.$SwitchMap$com$payu$otpassist$models$TxnSecurityMode[securityMode.ordinal()]) {
                        case 1:
                            baseUrl = OtpAssistEnvironmentMap.baseUrl("https://secure.payu.in/");
                            break;
                        default:
                            baseUrl = OtpAssistEnvironmentMap.baseUrl("https://info.payu.in/");
                            break;
                    }
                } else {
                    baseUrl = OtpAssistEnvironmentMap.baseUrl("https://test.payu.in/");
                }
                payUNetworkData.setUrl(baseUrl.concat("sdk/transaction"));
                String requestBody = TxnStatusApi.hashPayload;
                if (requestBody == null) {
                    requestBody = "";
                }
                payUNetworkData.setRequest(requestBody);
                payUNetworkData.setTimeOut(5L);
                payUNetworkData.setContentType("application/json");
                payUNetworkData.setRequestType("POST");

                HashMap headers = new HashMap();
                String dateHeader = "date";
                String requestDate = TxnStatusApi.requestDate;
                // This must be the same requestDate that went into the signed string, because the
                // authorization header names date as the signed header.
                headers.put(dateHeader, requestDate != null ? requestDate : "");
                String authorizationHeader = "authorization";
                String username = TxnStatusApi.merchantKey;
                String signature = TxnStatusApi.hash;
                // For example, key K and hash H give: hmac username="K", algorithm="sha512",
                // headers="date", signature="H".
                headers.put(authorizationHeader, "hmac username=\"" + username + "\", algorithm=\"sha512\", headers=\"" + dateHeader + "\", signature=\"" + signature + "\"");
                payUNetworkData.setHeaders(headers);

                PayUNetworkHandler payUNetworkHandler = new PayUNetworkHandler();

                OtpAssistViewModel otpAssistViewModel = TxnStatusApi.eventTracker;
                if (otpAssistViewModel != null)
                    otpAssistViewModel.logRequest(payUNetworkData.getUrl(),
                            payUNetworkData.getRequest(),
                            payUNetworkData.getRequestType());
                payUNetworkHandler.executeApi(payUNetworkData, new com.google.android.datatransport.runtime.dagger.internal.c(6));
            }
            return;
        }
        // Counts runs without a hash. It is not reset when a request goes out, so misses add up
        // until HashRetryTask or prepareHashRequest clears it.
        int retryCount = TxnStatusApi.retryCount;
        // Five misses are allowed: runs that see retryCount 0 to 4 return, and the sixth run
        // without a hash fails, about 60 seconds after the hash went missing.
        if (retryCount < 5) {
            TxnStatusApi.retryCount = retryCount + 1;
            return;
        }
        txnStatusApi.getClass();
        TxnStatusApi.finishWithError(1001, "Hash is null or empty, please verify.");
    }
}

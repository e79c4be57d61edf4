package com.google.android.datatransport.runtime.dagger.internal;

import android.app.Application;
import android.content.Intent;

import com.payu.checkoutpro.parser.PayUConfigHolder;
import com.payu.otpassist.CheckTxnStatusForegroundService;
import com.payu.otpassist.apis.TxnStatusApi;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.network.PayUAsyncTaskResponse;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;

import okhttp3.Headers;

/**
 * Merged callback; kind 6 takes the answer of one status poll (TxnStatusPollTask). A final status
 * ("success" or "failure" of the first result) stops the polling timer and the foreground service,
 * tells the merchant and brings the host activity back; a pending one waits for the next poll.
 */
public final class c implements PayUAsyncTaskResponse {
    public final int a;
    /** The context of the events store (a branch of the analytics callback that no job reaches). */
    public Object a_4;

    public c(int kind) {
        this.a = kind;
    }

    @Override
    public void onPayUAsyncTaskResponse(String type, String response, Headers headers, int statusCode) {
        String status;
        try {
            status = new JSONObject(response).getJSONArray("result").getJSONObject(0).optString("status");
        } catch (JSONException e) {
            // An answer without a result (such as a rejected signature) ends the polling with its
            // HTTP code; no answer at all (the network failed) waits for the next poll.
            if (statusCode != 0) TxnStatusApi.finishWithError(statusCode, response);
            return;
        }
        boolean success = "success".equalsIgnoreCase(status);
        if (!success && !"failure".equalsIgnoreCase(status)) return;
        Timer timer = TxnStatusApi.timer;
        if (timer != null) {
            timer.cancel();
            TxnStatusApi.timer = null;
        }
        OtpAssistViewModel viewModel = TxnStatusApi.eventTracker;
        if (viewModel != null) {
            viewModel.logEvent("trxn_status_otp_assist_sdk", success ? "success" : "failure");
            Application app = viewModel.getApplication();
            app.startService(new Intent(app, CheckTxnStatusForegroundService.class).setAction("com.payu.otpassist.STOP_SERVICE"));
            viewModel.postToMainThread(response);
        }
        PayUOtpAssistCallback callback = PayUConfigHolder.callback;
        if (callback == null) return;
        if (success) callback.onPaymentSuccess(null, response);
        else callback.onPaymentFailure(null, response);
    }
}

/*
 * Turns a PayUNetworkData into an OkHttp request, runs it asynchronously and posts the outcome to
 * the main looper through PayUAsyncTaskResponse. A failure is reported as an empty body with
 * status 0. The handler keeps only the most recent call, and cancel acts on that call.
 */
package com.payu.otpassist.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Runs one request at a time off the main thread and hands its answer back on the main thread. */
public class PayUNetworkHandler {
    /**
     * Shared by every handler so all calls reuse one connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private Call call;

    public void executeApi(PayUNetworkData data, PayUAsyncTaskResponse listener) {
        Request.Builder builder = new Request.Builder().url(data.getUrl());
        for (Map.Entry<String, String> header : data.getHeaders().entrySet()) builder.header(header.getKey(), header.getValue());
        if (data.getCookiesList() != null && !data.getCookiesList().isEmpty()) builder.header("Cookie", data.getCookiesList());
        RequestBody body = data.getRequest() == null ? null
                : RequestBody.create(data.getRequest(), MediaType.parse(data.getContentType()));
        builder.method(data.getRequestType(), body);
        // newBuilder keeps the shared client's pool but gives this call its own timeout.
        Call newCall = CLIENT.newBuilder().callTimeout(data.getTimeOut(), TimeUnit.SECONDS).build().newCall(builder.build());
        // Overwrites any earlier call, so a later cancel reaches only this one.
        call = newCall;
        Handler main = new Handler(Looper.getMainLooper());
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                // A cancelled call ends here silently; only real failures reach the listener.
                if (!failed.isCanceled())
                    main.post(() -> listener.onPayUAsyncTaskResponse(data.getType(), "", Headers.of(), 0));
            }

            @Override
            public void onResponse(Call done, Response response) throws IOException {
                // Read on the background thread, because reading the body is blocking network I/O.
                String text = response.body().string();
                main.post(() -> {
                    // Checked again on the main thread, so a cancel made after the answer arrived
                    // but before delivery still drops it.
                    if (!done.isCanceled()) listener.onPayUAsyncTaskResponse(data.getType(), text, response.headers(), response.code());
                });
            }
        });
    }

    /**
     * Safe before any request, because call stays null until executeApi runs.
     */
    public void cancel() {
        if (call != null) call.cancel();
    }
}

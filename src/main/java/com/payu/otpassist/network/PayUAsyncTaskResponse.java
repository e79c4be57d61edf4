package com.payu.otpassist.network;

import okhttp3.Headers;

/** Gets a request's answer on the main thread; statusCode 0 means no answer came. */
public interface PayUAsyncTaskResponse {
    void onPayUAsyncTaskResponse(String type, String response, Headers headers, int statusCode);
}

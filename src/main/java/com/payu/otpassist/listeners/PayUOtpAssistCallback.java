package com.payu.otpassist.listeners;

import com.payu.otpassist.models.PayUAcsRequest;

import java.util.HashMap;

/** The merchant's side of an OTP assist payment. */
public interface PayUOtpAssistCallback {
    /** map holds "hashName" and "hashString"; answer through listener with the hash under hashName. */
    void generateHash(HashMap<String, String> map, PayUHashGenerationListener listener);

    void onError(String errorCode, String errorMessage);

    void onPaymentInitiate(String response);

    void onPaymentSuccess(String merchantResponse, String payUResponse);

    void onPaymentFailure(String merchantResponse, String payUResponse);

    /** true lets OTP assist show the bank page itself. */
    boolean shouldHandleFallback(PayUAcsRequest request);
}

package com.payu.ui.model.listeners;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

/** The merchant's listener: the checkout's outcome, its errors, and the hashes that it needs. */
public interface PayUCheckoutProListener {
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void setWebViewProperties(WebView webView, Object bank);

    /** map holds hashString and hashName; the merchant answers the listener with {hashName: hash}. */
    void generateHash(HashMap<String, String> map, PayUHashGenerationListener hashGenerationListener);
}

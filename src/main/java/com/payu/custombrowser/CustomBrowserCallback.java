package com.payu.custombrowser;

/** Hears how the payment page ended: the gateway's answer and the merchant's. */
public interface CustomBrowserCallback {
    void onPaymentSuccess(String payuResponse, String merchantResponse);

    void onPaymentFailure(String payuResponse, String merchantResponse);
}

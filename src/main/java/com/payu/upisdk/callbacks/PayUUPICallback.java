package com.payu.upisdk.callbacks;

/** The merchant's callback for a UPI payment. */
public interface PayUUPICallback {
    void onUpiErrorReceived(int code, String errorMessage);
}

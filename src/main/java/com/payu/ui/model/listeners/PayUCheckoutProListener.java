package com.payu.ui.model.listeners;

/** The merchant's checkout callbacks. */
public interface PayUCheckoutProListener {
    void onPaymentCancel(boolean isTxnInitiated);
}

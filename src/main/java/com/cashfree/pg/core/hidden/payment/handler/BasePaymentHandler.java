package com.cashfree.pg.core.hidden.payment.handler;

import org.json.JSONObject;

/**
 * A payment method's handler: sends its request and hears the server's reply (onStart,
 * onResponse, onError), then sends the payment on to the screen that completes it.
 */
public abstract class BasePaymentHandler {

    protected InitiatePaymentListener initiatePaymentListener;
    /** The SDK flavour the request reports, given by the payment's source. */
    protected final String platform;

    protected BasePaymentHandler(String source) {
        this.platform = source;
    }

    public abstract void initiatePayment(InitiatePaymentListener initiatePaymentListener);

    public abstract void onStart();

    public abstract void onResponse(JSONObject response);

    public abstract void onError(JSONObject response);

    protected void sendOnSubsUpiIntent(String upiId, String uri) {
        initiatePaymentListener.onSubsUpiIntent(upiId, uri);
    }

    protected void sendOnSubsWebVerification() {
        initiatePaymentListener.onSubsWebVerification();
    }
}

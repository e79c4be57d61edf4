package com.cashfree.pg.core.hidden.base;

import org.json.JSONObject;

/** The payment_method part of a payment request. */
public abstract class PaymentRequestObject {
    public abstract JSONObject toJSON();
}

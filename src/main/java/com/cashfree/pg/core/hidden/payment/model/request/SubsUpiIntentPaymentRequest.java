/*
 * Builds the payment_method body for a subscription paid through a UPI app; every call to toJSON
 * returns the same fresh JSON.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import org.json.JSONException;
import org.json.JSONObject;

/** payment_method of a subscription paid through a UPI app: {"upi": {"channel": "link"}}. */
public class SubsUpiIntentPaymentRequest extends PaymentRequestObject {

    private final CFSubsUpi cfSubsUpi;

    public SubsUpiIntentPaymentRequest(CFSubsUpi cfSubsUpi) {
        this.cfSubsUpi = cfSubsUpi;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject upi = new JSONObject();
        JSONObject method = new JSONObject();
        try {
            upi.put("channel", "link");
            method.put("upi", upi);
        } catch (JSONException ignored) {
        }
        return method;
    }
}

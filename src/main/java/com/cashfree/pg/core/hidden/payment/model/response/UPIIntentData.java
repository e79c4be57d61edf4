package com.cashfree.pg.core.hidden.payment.model.response;

import org.json.JSONObject;

/** The URI that a UPI app opens to authorise the payment. */
public class UPIIntentData implements PaymentResponse.Data {

    private String uri;

    @Override
    public void fromJSON(JSONObject data) {
        uri = data.optString("uri", null);
    }

    public String getUri() {
        return uri;
    }
}

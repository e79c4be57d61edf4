package com.cashfree.pg.core.hidden.payment.model.response;

import org.json.JSONObject;

/** A payment request's reply; its "data" object is read into the given data holder. */
public class PaymentResponse<T extends PaymentResponse.Data> {

    /** The part of the reply that a payment method carries under "data". */
    public interface Data {
        void fromJSON(JSONObject data);
    }

    private final T data;

    public PaymentResponse(JSONObject response, T data) {
        JSONObject json = response.optJSONObject("data");
        data.fromJSON(json == null ? new JSONObject() : json);
        this.data = data;
    }

    public T getData() {
        return data;
    }
}

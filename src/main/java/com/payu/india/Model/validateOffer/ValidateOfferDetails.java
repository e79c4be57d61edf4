package com.payu.india.Model.validateOffer;

import org.json.JSONException;
import org.json.JSONObject;

/** The payment method whose offers are validated: its payment mode and, for a saved card, the card's token. */
public final class ValidateOfferDetails {
    public String paymentMode;
    public String cardToken;

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("paymentMode", paymentMode).put("cardToken", cardToken);
    }
}

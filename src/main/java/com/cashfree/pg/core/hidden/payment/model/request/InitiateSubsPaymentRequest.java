/*
 * Request body for starting a subscription payment, generic over the payment-method object. It
 * holds the session, the method and a platform string. toJSON and toMap expose only the method,
 * under "payment_method"; the session and platform appear only in the human-readable description,
 * and the session also supplies the environment.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.base.Describable;
import com.cashfree.pg.base.JsonConvertible;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InitiateSubsPaymentRequest<T extends PaymentRequestObject> implements JsonConvertible, Describable {

    private final T paymentMethod;
    private final String platform;
    private final CFSession cfSession;

    public InitiateSubsPaymentRequest(CFSession cfSession, T paymentMethod, String platform) {
        this.cfSession = cfSession;
        this.paymentMethod = paymentMethod;
        this.platform = platform;
    }

    @Override
    public String getDescription() {
        return "Subs Payment Request Body\n------------\n" +
                "Session : " + cfSession.getDescription() +
                "\nPayment Method: " + paymentMethod.toJSON().toString() +
                "\nCFSDKFlavour: " +
                platform + "\n------------";
    }

    public CFSession.Environment getEnvironment() {
        return cfSession.getCFEnvironment();
    }

    @Override
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();

        // A JSONException from put is swallowed, so the method then returns an empty object
        // instead of failing.
        try {
            jsonObject.put("payment_method", paymentMethod.toJSON());
        } catch (JSONException ignored) {
        }

        return jsonObject;
    }

    @Override
    public Map<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        // The map holds the method's whole JSON as one string value, not its separate fields.
        map.put("payment_method", paymentMethod.toJSON().toString());
        return map;
    }
}

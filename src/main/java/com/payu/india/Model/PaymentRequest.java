/*
 * Assembles a request payload from the values gathered in a Builder and serialises it to a JSON
 * string. The constructor copies every Builder field into final fields. toJson always adds
 * requestId and adds each other part only when it is non-null, handing nested parts to their own
 * toJson methods. A JSONException in the outer block is logged, and the JSON built up to that
 * point is still returned.
 */
package com.payu.india.Model;

import com.payu.paymentparamhelper.siparams.c;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MultiModeAdapter;

public final class PaymentRequest {
    public final String requestId;
    public final PreferenceData filters;
    public final TransactionDetails transactionDetails;
    public final Boolean isSITxn;
    public final c siDetails;
    public final Boolean freeTrial;

    public final IfscRequest customerDetails;
    public final RequestFlags useCase;

    public PaymentRequest(Builder builder) {
        requestId = builder.requestId;
        filters = builder.filters;
        useCase = builder.useCase;
        customerDetails = builder.customerDetails;
        transactionDetails = builder.transactionDetails;
        isSITxn = builder.isSITxn;
        siDetails = builder.siDetails;
        freeTrial = builder.freeTrial;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("requestId", requestId);
            if (transactionDetails != null){
                json.put("transactionDetails", transactionDetails.toJson());
            }
            if (customerDetails != null) {
                json.put("customerDetails", customerDetails.toJson());
            }
            if (filters != null) {
                JSONObject filtersJson = new JSONObject();
                JSONObject paymentOptions = new JSONObject();
                // The three filter values form a two-level or a three-level entry: with firstValue
                // X, secondValue Y and thirdValue Z the result is paymentOptions {X:{Y:Z}}, and
                // with thirdValue null it is {X:Y}.
                String paymentOption = filters.firstValue;
                String subOption = filters.secondValue;
                String subOptionValue = filters.thirdValue;
                try {
                    if (subOptionValue != null) {
                        JSONObject subOptionJson = new JSONObject();
                        subOptionJson.put(subOption, subOptionValue);
                        paymentOptions.put(paymentOption, subOptionJson);
                    } else {
                        paymentOptions.put(paymentOption, subOption);
                    }
                    filtersJson.put("paymentOptions", paymentOptions);
                } catch (JSONException ignored) {
                    // an invalid filter is dropped; the filters object is still sent
                }
                json.put("filters", filtersJson);
            }
            if (useCase != null) {
                json.put("useCase", useCase.toJson());
            }
            if (isSITxn != null) {
                json.put("isSITxn", isSITxn);
            }
            if (siDetails != null) {
                // siDetails goes under the snake_case key si_details, while the other top-level
                // keys are camelCase.
                json.put("si_details", siDetails.toJson());
            }
            if (freeTrial != null) {
                // The flag is sent as the number 1 or 0 rather than as a boolean, unlike isSITxn
                // above.
                json.put("freeTrial", freeTrial.booleanValue() ? 1 : 0);
            }

        } catch (JSONException e) {
            String tag = com.payu.india.Model.PaymentRequest.class.getSimpleName();
            MultiModeAdapter.logJsonError(e, new StringBuilder("JSONException "), tag);
        }
        return json.toString();
    }

    public static final class Builder {
        /**
         * Defaults to the current time in milliseconds as a decimal string, so a request built
         * without an explicit id still has one.
         */
        public String requestId = String.valueOf(System.currentTimeMillis());
        public PreferenceData filters = null;
        public IfscRequest customerDetails = null;
        public RequestFlags useCase = null;
        public TransactionDetails transactionDetails = null;
        public Boolean isSITxn;
        public c siDetails;
        public Boolean freeTrial;
    }
}

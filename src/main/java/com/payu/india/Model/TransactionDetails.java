/*
 * Captures transaction values from a Builder into final fields and turns them into a JSONObject,
 * which PaymentRequest embeds under transactionDetails. amount is always written; the other fields
 * are added only when they carry a value.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MultiModeAdapter;

public final class TransactionDetails {
    public final double amount;
    public final String source;
    public final String txnId;
    public final String additionalCharges;
    public final String percentageAdditionalCharges;
    public final boolean preAuthorize;

    public TransactionDetails(Builder builder) {
        amount = builder.amount;
        additionalCharges = builder.additionalCharges;
        percentageAdditionalCharges = builder.percentageAdditionalCharges;
        preAuthorize = builder.preAuthorize;
        source = builder.source;
        txnId = builder.txnId;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        String tag = TransactionDetails.class.getSimpleName();

        try {
            // org.json rejects NaN or infinite doubles, so such an amount throws here; because
            // this is the first put, an empty object is returned after logging.
            object.put("amount", amount);
            if((txnId != null) && !txnId.isEmpty())
                object.put("txnId", txnId);
            if ((source != null) && !source.isEmpty()) {
                object.put("source", source);
            }
            // pre_authorize is sent as 1 only when true; false is expressed by leaving the key
            // out.
            if(preAuthorize) {
                object.put("pre_authorize", 1);
            }
            // The blank check uses trim but the untrimmed value is sent, so " 10 " goes out with
            // its spaces while "   " is left out.
            if( additionalCharges != null && !additionalCharges.trim().isEmpty() ){
                object.put("additional_charges",additionalCharges);
            }
            if(percentageAdditionalCharges != null && !percentageAdditionalCharges.trim().isEmpty()) {
                object.put("percentage_additional_charges",percentageAdditionalCharges);
            }

        } catch (JSONException e) {
            MultiModeAdapter.logJsonError(e, new StringBuilder("JSONException "), tag);
        }
        return object;

    }

    public static final class Builder {
        public double amount = 0;
        public String source ;
        public boolean preAuthorize;
        public String txnId;
        public String additionalCharges;

        public String percentageAdditionalCharges;
    }
}

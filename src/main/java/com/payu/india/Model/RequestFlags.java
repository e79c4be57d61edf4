/*
 * Turns a set of boolean options into a JSON object of request flags. Values are copied from a
 * mutable Builder into final fields, so a RequestFlags never changes after it is built. toJson
 * adds a key only for an option that is true; false options are left out rather than sent as
 * false.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MultiModeAdapter;

public final class RequestFlags {
    public final boolean additionalCharges;
    public final boolean downStatus;
    public final boolean extendedPaymentDetails;
    public final boolean customerEligibility;
    public final boolean merchantDetails;
    public final boolean paymentDetailsWithExtraFields;
    public final boolean sdkDetails;

    public RequestFlags(Builder builder){
        this.additionalCharges = builder.additionalCharges;
        this.downStatus = builder.downStatus;
        this.extendedPaymentDetails = builder.extendedPaymentDetails;
        this.customerEligibility = builder.customerEligibility;
        this.merchantDetails = builder.merchantDetails;
        this.paymentDetailsWithExtraFields = builder.paymentDetailsWithExtraFields;
        this.sdkDetails = builder.sdkDetails;
    }

    /**
     * Example: with only additionalCharges and merchantDetails true, the result has three keys,
     * getAdditionalCharges, getTaxSpecification and getMerchantDetails, each set to true.
     */
    public JSONObject toJson(){
        JSONObject jsonObject = new JSONObject();
        try{
            if (this.additionalCharges)
                jsonObject.put("getAdditionalCharges",this.additionalCharges);

            // This key is added unconditionally, so even with every Builder flag false the result
            // is {"getTaxSpecification":true}.
            jsonObject.put("getTaxSpecification", true);

            if (this.downStatus)
                jsonObject.put("checkDownStatus", this.downStatus);

            if (this.extendedPaymentDetails)
                jsonObject.put("getExtendedPaymentDetails", this.extendedPaymentDetails);

            if (this.customerEligibility)
                jsonObject.put("checkCustomerEligibility", this.customerEligibility);

            if (this.merchantDetails)
                jsonObject.put("getMerchantDetails", this.merchantDetails);

            if (this.paymentDetailsWithExtraFields)
                jsonObject.put("getPaymentDetailsWithExtraFields", this.paymentDetailsWithExtraFields);

            // This writes the literal true, which inside this branch is the same value as
            // sdkDetails.
            if (this.sdkDetails)
                jsonObject.put("getSdkDetails", true);

        } catch(JSONException e) {
            // The error is only logged, and the flags added before the failure are still returned.
            MultiModeAdapter.logJsonError(e, new StringBuilder("JSONException "), RequestFlags.class.getSimpleName());
        }
        return jsonObject;
    }

    public static final class Builder {
        public boolean additionalCharges;
        public boolean downStatus;
        public boolean extendedPaymentDetails;
        public boolean customerEligibility;
        public boolean merchantDetails;
        public boolean paymentDetailsWithExtraFields;
        public boolean sdkDetails;
    }

}

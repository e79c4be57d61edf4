package com.payu.paymentparamhelper;

/** Helpers for the strings that the gateway's posts carry. */
public final class g {
    private g() {
    }

    /** One JSON member and its trailing comma, e.g. "billingCycle":"MONTHLY", */
    public static String appendKeyValueToStingBuilder(String key, Object value) {
        return "\"" + key + "\":\"" + value + "\",";
    }
}

package com.payu.paymentparamhelper;

/** Helpers for the strings that the gateway's posts carry. */
public final class g {
    private g() {
    }

    /** One JSON member and its trailing comma, e.g. "billingCycle":"MONTHLY", */
    public static String appendKeyValueToStingBuilder(String key, Object value) {
        return "\"" + key + "\":\"" + value + "\",";
    }

    /** The value as text; null stays null. */
    public static String valueOf(Object value) {
        return value == null ? null : value.toString();
    }

    /** The number in the text, or 0 when there is none. */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The map as JSON text, or null when it cannot be written as JSON. */
    public static String hashMapToJson(java.util.Map map) {
        try {
            return new org.json.JSONObject(map).toString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}

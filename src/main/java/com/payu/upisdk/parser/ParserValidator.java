package com.payu.upisdk.parser;

import java.util.HashMap;
import java.util.Map;

/** Checks that the merchant's params map holds what a UPI payment cannot do without. */
public final class ParserValidator {
    private static final String[] MANDATORY = {"key", "transaction_id", "amount", "product_info", "first_name", "email",
            "android_surl", "android_furl", "payment_mode"};
    private final String message;

    private ParserValidator(String message) {
        this.message = message;
    }

    /** Valid when every mandatory param is there and "hashes" is a map with the payment's hash. */
    public static ParserValidator paymentValidation(HashMap params) {
        if (params == null) return new ParserValidator("Payment params are missing");
        for (String key : MANDATORY) {
            Object value = params.get(key);
            if (value == null || value.toString().isEmpty()) return new ParserValidator(key + " is missing");
        }
        if (!(params.get("hashes") instanceof HashMap) || ((Map) params.get("hashes")).get("payment") == null) {
            return new ParserValidator("hashes with the payment hash are missing");
        }
        return new ParserValidator(null);
    }

    public boolean isValid() {
        return message == null;
    }

    public String getMessage() {
        return message;
    }
}

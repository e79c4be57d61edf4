package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.core.api.CFSession;

import java.util.HashMap;
import java.util.Map;

/** Where the payment server is, and the headers of a session's requests. */
public final class CFNetworkUtil {
    /** Setting: a base URL that replaces the environment's (a payment-server stand-in on this machine). */
    public static final String BASE_URL_PROPERTY = "cashfree.base.url";

    private CFNetworkUtil() {
    }

    public static String getBaseUrl(CFSession.Environment environment) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        if (override != null && !override.isEmpty()) {
            return override;
        }
        return environment == CFSession.Environment.PRODUCTION ? "https://api.cashfree.com/pg"
                : "https://sandbox.cashfree.com/pg";
    }

    public static Map<String, String> getHeaders(CFSession session) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("x-payment-session-id", session.getPaymentSessionID());
        headers.put("x-order-id", session.getOrderId());
        return headers;
    }
}

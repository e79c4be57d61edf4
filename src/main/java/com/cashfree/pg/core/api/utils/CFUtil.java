/*
 * Builds error JSON objects with the keys status, message, code and type. It converts such JSON to
 * a CFErrorResponse and a CFErrorResponse to a string map.
 */
package com.cashfree.pg.core.api.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Error responses as JSON and as CFErrorResponse. */
public final class CFUtil {
    private CFUtil() {
    }

    /**
     * Missing keys become empty strings, except status, which defaults to FAILED. For example,
     * {"message":"x"} gives FAILED, x, and empty code and type.
     */
    public static CFErrorResponse getResponseFromError(JSONObject error) {
        return new CFErrorResponse(error.optString("status", "FAILED"), error.optString("message"),
                error.optString("code"), error.optString("type"));
    }

    /**
     * A null field is stored as a null map value, which HashMap allows.
     */
    public static Map<String, String> getMapFromCFErrorResponse(CFErrorResponse errorResponse) {
        Map<String, String> map = new HashMap<>();
        map.put("status", errorResponse.getStatus());
        map.put("message", errorResponse.getMessage());
        map.put("code", errorResponse.getCode());
        map.put("type", errorResponse.getType());
        return map;
    }

    /**
     * Both helpers share status FAILED and type request_failed; only message and code differ.
     */
    public static JSONObject getFailedResponse(String message) {
        return error("FAILED", message, "payment_failed", "request_failed");
    }

    /** What the caller gets when the customer leaves the checkout. */
    public static JSONObject getCancelledResponse() {
        return error("FAILED", "payment has been cancelled", "action_cancelled", "request_failed");
    }

    /**
     * put throws only for a null key or a non-finite number, which these string arguments cannot
     * produce, so the exception is rethrown unchecked.
     */
    private static JSONObject error(String status, String message, String code, String type) {
        JSONObject error = new JSONObject();
        try {
            error.put("status", status).put("message", message).put("code", code).put("type", type);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return error;
    }
}

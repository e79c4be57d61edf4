package com.cashfree.pg.core.api.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds error bodies ({status, message, code, type}) and reads them into CFErrorResponse. */
public final class CFUtil {

    private CFUtil() {
    }

    public static CFErrorResponse getResponseFromError(JSONObject error) {
        return new CFErrorResponse(error.optString("status", "FAILED"), error.optString("message"),
                error.optString("code"), error.optString("type"));
    }

    public static Map<String, String> getMapFromCFErrorResponse(CFErrorResponse errorResponse) {
        Map<String, String> map = new HashMap<>();
        map.put("status", errorResponse.getStatus());
        map.put("message", errorResponse.getMessage());
        map.put("code", errorResponse.getCode());
        map.put("type", errorResponse.getType());
        return map;
    }

    public static JSONObject getFailedResponse(String message) {
        return error("FAILED", message, "request_failed", "request_failed");
    }

    public static JSONObject getCancelledResponse() {
        return error("FAILED", "payment has been cancelled", "action_cancelled", "request_failed");
    }

    private static JSONObject error(String status, String message, String code, String type) {
        JSONObject error = new JSONObject();
        try {
            error.put("status", status);
            error.put("message", message);
            error.put("code", code);
            error.put("type", type);
        } catch (JSONException ignored) {
        }
        return error;
    }
}

/*
 * Immutable holder of four strings fixed in the constructor. CFUtil.getResponseFromError builds it
 * from error JSON, and getMapFromCFErrorResponse turns it back into a map.
 */
package com.cashfree.pg.core.api.utils;

/** Why a payment did not go through: status, message, code and type. */
public final class CFErrorResponse {
    private final String status;
    private final String message;
    private final String code;
    private final String type;

    /**
     * The order is status, message, code, type; all are strings, so swapped arguments still
     * compile.
     */
    public CFErrorResponse(String status, String message, String code, String type) {
        this.status = status;
        this.message = message;
        this.code = code;
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}

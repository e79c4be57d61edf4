package com.cashfree.pg.core.hidden.network.response.models.config;

import org.json.JSONObject;

/** A bank, wallet or pay-later provider the order can be paid with: nick (its key), code and name. */
public final class PaymentOption {
    private final String nick;
    private final int code;
    private final String display;

    public PaymentOption(JSONObject json) {
        nick = json.optString("nick");
        code = json.optInt("code");
        display = json.optString("display");
    }

    public String getNick() {
        return nick;
    }

    public int getCode() {
        return code;
    }

    public String getDisplay() {
        return display;
    }

    /** The name as the user reads it on a tile, and as the payment sends it (the bank sheet sends the same). */
    public String getSanitizedName() {
        return display;
    }
}

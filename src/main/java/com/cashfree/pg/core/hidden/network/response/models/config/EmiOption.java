/*
 * Reads one EMI bank from a JSON object: its nick, its display name and the plans under "schemes",
 * each parsed by Scheme.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A bank that offers EMI on its cards, with its plans. */
public final class EmiOption {
    private final String nick;
    private final String name;
    private final List<Scheme> schemes = new ArrayList<>();

    public EmiOption(JSONObject json) {
        nick = json.optString("nick");
        name = json.optString("display");
        JSONArray plans = json.optJSONArray("schemes");
        // A missing or non-array "schemes" leaves the list empty; plans keep the server's order.
        for (int index = 0; plans != null && index < plans.length(); index++) {
            schemes.add(new Scheme(plans.optJSONObject(index)));
        }
    }

    public String getNick() {
        return nick;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, which EmiPaymentOption turns into one plan row per entry.
     */
    public List<Scheme> getSchemes() {
        return schemes;
    }
}

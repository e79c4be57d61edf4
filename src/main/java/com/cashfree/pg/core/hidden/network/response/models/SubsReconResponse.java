/*
 * Reads a status reply into a subscription id and a TxnState, both fixed at construction.
 */
package com.cashfree.pg.core.hidden.network.response.models;

import com.cashfree.pg.core.api.state.TxnState;

import org.json.JSONObject;

/** The subscription's status as the server reports it: SUCCESS, PENDING or FAILED. */
public class SubsReconResponse {

    private final String subscriptionId;
    private final TxnState status;

    public SubsReconResponse(JSONObject response) {
        subscriptionId = response.optString("subscription_id");
        TxnState state;
        try {
            // A missing status reads as "", and that or any text that is not exactly a TxnState
            // constant name, such as "success" in lower case, makes valueOf throw; both fall back
            // to PENDING.
            state = TxnState.valueOf(response.optString("status"));
        } catch (IllegalArgumentException unknown) {
            state = TxnState.PENDING;
        }
        status = state;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public TxnState getStatus() {
        return status;
    }
}

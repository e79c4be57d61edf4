package com.cashfree.pg.core.api.utils;

/** What a subscription payment hands back for verification: the subscription id. */
public class CFSubscriptionResponse {

    private final String subscriptionId;

    public CFSubscriptionResponse(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }
}

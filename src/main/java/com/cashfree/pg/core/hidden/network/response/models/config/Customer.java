package com.cashfree.pg.core.hidden.network.response.models.config;

import org.json.JSONObject;

/** The paying customer, as the order gives them. */
public final class Customer {
    private final String phone;

    public Customer(JSONObject json) {
        phone = json.optString("customer_phone", null);
    }

    public String getPhone() {
        return phone;
    }
}

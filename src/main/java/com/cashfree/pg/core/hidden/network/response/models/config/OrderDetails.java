/*
 * Reads an order's id, amount and currency from a JSON object, with a default for each missing
 * key.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

import org.json.JSONObject;

/** The order being paid: id, amount and currency. */
public final class OrderDetails {
    private final String orderId;
    private final double orderAmount;
    private final String orderCurrency;

    public OrderDetails(JSONObject json) {
        orderId = json.optString("order_id");
        // A missing or non-numeric amount reads as 0, a missing currency as "INR" and a missing id
        // as "".
        orderAmount = json.optDouble("order_amount", 0);
        orderCurrency = json.optString("order_currency", "INR");
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }
}

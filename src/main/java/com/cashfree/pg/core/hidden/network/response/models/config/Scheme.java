/*
 * Parses one EMI plan from a JSON object; every numeric field is 0 when its key is absent.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

import org.json.JSONObject;

/** An EMI plan: months, monthly amount, interest rate and total. */
public final class Scheme {
    private final int months;
    private final double emiAmount;
    private final double interest;
    private final double totalAmount;

    public Scheme(JSONObject json) {
        // optInt truncates a fractional value, so 6.9 months reads as 6.
        months = json.optInt("months");
        emiAmount = json.optDouble("emi_amount", 0);
        interest = json.optDouble("interest", 0);
        totalAmount = json.optDouble("total_amount", 0);
    }

    public int getMonths() {
        return months;
    }

    /**
     * The primitive field is boxed on return, so this and the two getters below never return null.
     */
    public Double getEmiAmount() {
        return emiAmount;
    }

    public Double getInterest() {
        return interest;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }
}

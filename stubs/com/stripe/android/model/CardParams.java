// Compile-only stand-in for Stripe's CardParams.
package com.stripe.android.model;

import java.util.Map;

public class CardParams {
    /**
     * Stripe's builds this map; here null.
     */
    public Map<String, Object> toParamMap() {
        return null;
    }

    public String getLast4() {
        return null;
    }

    public Object getBrand() {
        return null;
    }

    public Address getAddress() {
        return null;
    }
}

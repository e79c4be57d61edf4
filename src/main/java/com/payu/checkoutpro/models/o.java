package com.payu.checkoutpro.models;

/** A hash that the checkout asked the merchant for; c() is its name (the command it signs). */
public final class o {
    private final String hashName;

    public o(String hashName) {
        this.hashName = hashName;
    }

    public String c() {
        return hashName;
    }
}

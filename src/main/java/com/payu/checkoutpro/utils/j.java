package com.payu.checkoutpro.utils;

import com.payu.base.listeners.BaseApiListener;

import java.util.HashMap;

/**
 * The hashes that the checkout waits for: b_3 holds each waiting listener (a listeners.a) under its
 * hash name, d the time each was asked for, and c_4 hears of a hash that comes back empty.
 */
public final class j {
    public static final HashMap<String, Object> b_3 = new HashMap<>();
    public static BaseApiListener c_4;
    public static final HashMap<String, Long> d = new HashMap<>();

    private j() {
    }
}

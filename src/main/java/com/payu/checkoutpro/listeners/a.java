package com.payu.checkoutpro.listeners;

import java.util.HashMap;

/** Waits for a hash of the merchant's, as {hashName: hash}. */
public interface a {
    void onHashGenerated(HashMap<String, String> map);
}

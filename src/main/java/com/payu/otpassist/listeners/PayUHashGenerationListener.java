package com.payu.otpassist.listeners;

import java.util.HashMap;

/** Receives the hash that the merchant computed: the map holds it under the requested hashName. */
public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}

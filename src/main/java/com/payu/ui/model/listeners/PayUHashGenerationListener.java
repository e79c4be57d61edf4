package com.payu.ui.model.listeners;

import java.util.HashMap;

/** Takes the hash that the merchant generated, as {hashName: hash}. */
public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}

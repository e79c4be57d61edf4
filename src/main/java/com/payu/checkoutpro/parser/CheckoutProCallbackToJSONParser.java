package com.payu.checkoutpro.parser;

import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the checkout's callbacks into payloads that the Flutter codec carries (maps and strings), and
 * keeps each hash listener under its hash name until the merchant's hash comes back.
 */
public class CheckoutProCallbackToJSONParser {
    private final HashMap<String, PayUHashGenerationListener> hashListeners = new HashMap<>();

    public Object onPaymentSuccess(Object response) {
        return response;
    }

    public Object onPaymentFailure(Object response) {
        return response;
    }

    public Object onPaymentCancel(boolean isTxnInitiated) {
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("isTxnInitiated", isTxnInitiated);
        return payload;
    }

    public Object generateHash(HashMap<String, String> map, PayUHashGenerationListener listener) {
        hashListeners.put(map.get("hashName"), listener);
        return map;
    }

    /** Hands the merchant's {hashName: hash} to the listener that waits for that hash. */
    public void onHashGenerated(Map<String, String> hashes) {
        for (String hashName : hashes.keySet()) {
            PayUHashGenerationListener listener = hashListeners.remove(hashName);
            if (listener != null) {
                listener.onHashGenerated(new HashMap<>(hashes));
            }
        }
    }
}

/*
 * Answers each hash request by looking up hashString and hashName in the incoming map and storing
 * the string for tests to compare. It replies with a map from that name to the SHA-512 hex digest
 * of the string plus salt. Setting salt to null gives an empty hash, and a different salt gives a
 * wrong one, which tests use to force hash errors. Each payment callback appends one short word to
 * heard, and a fallback request is kept and always accepted.
 */
package com.payu.otpassist;

import com.payu.otpassist.listeners.PayUHashGenerationListener;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.models.PayUAcsRequest;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The merchant's callback in tests and the example: records what it hears and signs hashes with its salt. */
public class Merchant implements PayUOtpAssistCallback {
    public final List<String> heard = new ArrayList<>();
    public PayUAcsRequest fallback;
    public String hashString;
    public String salt = "salt";

    @Override
    public void generateHash(HashMap<String, String> map, PayUHashGenerationListener listener) {
        hashString = map.get("hashString");
        HashMap<String, String> answer = new HashMap<>();
        // The reply is keyed by the requested hash name so the caller can find it.
        answer.put(map.get("hashName"), salt == null ? "" : sha512(hashString + salt));
        listener.onHashGenerated(answer);
    }

    static String sha512(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes BigInteger treat the digest bytes as unsigned, and %0128x keeps
            // leading zeros, so the 64-byte digest always prints as 128 hex characters.
            return String.format("%0128x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        heard.add("error " + errorCode);
    }

    @Override
    public void onPaymentInitiate(String response) {
        heard.add("initiate");
    }

    @Override
    public void onPaymentSuccess(String merchantResponse, String payUResponse) {
        heard.add("success");
    }

    @Override
    public void onPaymentFailure(String merchantResponse, String payUResponse) {
        heard.add("failure");
    }

    @Override
    public boolean shouldHandleFallback(PayUAcsRequest request) {
        fallback = request;
        return true;
    }
}

// Compile-only stand-in for Stripe's NetworkTypeDetector.
package com.stripe.android.core.networking;

public class NetworkTypeDetector {
    public Object invoke() {
        return null;
    }
}

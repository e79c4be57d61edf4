// Compile-only stand-in for Stripe's EphemeralKeyManager.Factory.Default (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android;

public class EphemeralKeyManager {
    public interface Factory {
        final class Default {
            public static Object a() {
                return null;
            }
        }
    }
}

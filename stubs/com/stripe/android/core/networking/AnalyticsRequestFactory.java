// Compile-only stand-in for Stripe's AnalyticsRequestFactory (R8 member a).
package com.stripe.android.core.networking;

public class AnalyticsRequestFactory {
    public static Object a() {
        return null;
    }
}

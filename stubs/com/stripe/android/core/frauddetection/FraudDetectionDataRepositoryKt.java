// Compile-only stand-in for Stripe's FraudDetectionDataRepositoryKt (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.core.frauddetection;

public class FraudDetectionDataRepositoryKt {
    public static Object a() {
        return null;
    }
}

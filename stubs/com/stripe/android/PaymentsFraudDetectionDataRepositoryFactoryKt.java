// Compile-only stand-in for Stripe's PaymentsFraudDetectionDataRepositoryFactoryKt (R8 member a).
package com.stripe.android;

public final class PaymentsFraudDetectionDataRepositoryFactoryKt {
    public static boolean a() {
        return false;
    }
}

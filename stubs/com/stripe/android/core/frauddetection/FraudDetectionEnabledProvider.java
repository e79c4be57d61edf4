// Compile-only stand-in for Stripe's FraudDetectionEnabledProvider, for branches of merged dispatchers that no job reaches.
package com.stripe.android.core.frauddetection;

public interface FraudDetectionEnabledProvider {
    boolean provideFraudDetectionEnabled();
}

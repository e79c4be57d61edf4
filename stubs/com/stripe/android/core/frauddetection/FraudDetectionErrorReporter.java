// Compile-only stand-in for Stripe's FraudDetectionErrorReporter, for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.core.frauddetection;

import com.stripe.android.core.exception.StripeException;

public interface FraudDetectionErrorReporter {
    void reportFraudDetectionError(StripeException e);
}

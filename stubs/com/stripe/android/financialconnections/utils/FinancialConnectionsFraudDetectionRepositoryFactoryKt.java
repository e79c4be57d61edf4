// Compile-only stand-in for Stripe's FinancialConnectionsFraudDetectionRepositoryFactoryKt (R8 members a, b), for branches of merged dispatchers that no job reaches.
package com.stripe.android.financialconnections.utils;

import com.stripe.android.core.exception.StripeException;

public final class FinancialConnectionsFraudDetectionRepositoryFactoryKt {
    public static boolean a() {
        return false;
    }

    public static void b(StripeException e) {
    }
}

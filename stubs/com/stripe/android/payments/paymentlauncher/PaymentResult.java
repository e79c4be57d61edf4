// Compile-only stand-in for Stripe's PaymentResult and its three outcomes.
package com.stripe.android.payments.paymentlauncher;

public abstract class PaymentResult {
    public static final class Completed extends PaymentResult {
    }

    public static final class Canceled extends PaymentResult {
    }

    public static final class Failed extends PaymentResult {
        public Throwable getThrowable() {
            return null;
        }
    }
}

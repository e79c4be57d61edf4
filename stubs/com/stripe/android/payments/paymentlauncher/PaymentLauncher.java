// Compile-only stand-in for Stripe's PaymentLauncher and its result callback.
package com.stripe.android.payments.paymentlauncher;

public interface PaymentLauncher {
    interface PaymentResultCallback {
        void onPaymentResult(PaymentResult paymentResult);
    }
}

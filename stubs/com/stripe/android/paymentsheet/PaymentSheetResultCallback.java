// Compile-only stand-in for Stripe's payment-sheet result callback.
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
}

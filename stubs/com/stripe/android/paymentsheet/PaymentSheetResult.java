// Compile-only stand-in for Stripe's payment-sheet result.
package com.stripe.android.paymentsheet;

public class PaymentSheetResult {
}

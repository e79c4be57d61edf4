// Compile-only stand-in for Stripe's payment-sheet launcher and its result lambda (R8 name a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.paymentsheet;

public class DefaultPaymentSheetLauncher {
    public static void a(PaymentSheetResultCallback callback, PaymentSheetResult result) {
    }
}

// Compile-only stand-in for Stripe's PaymentOptionsItem.SavedPaymentMethod (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.paymentsheet;

public abstract class PaymentOptionsItem {
    public static final class SavedPaymentMethod {
        public static Object a(SavedPaymentMethod item) {
            return null;
        }
    }
}

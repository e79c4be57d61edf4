// Compile-only stand-in for Stripe's StripeActivity (R8 member w), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.view;

public class StripeActivity {
    public static Object w(StripeActivity activity) {
        return null;
    }
}

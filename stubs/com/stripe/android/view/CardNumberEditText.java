// Compile-only stand-in for Stripe's CardNumberEditText (R8 member g), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.view;

public class CardNumberEditText {
    public static Object g() {
        return null;
    }
}

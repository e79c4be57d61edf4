// Compile-only stand-in for Stripe's Capitalization (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.ui.core.elements;

public class Capitalization {
    public static Object a() {
        return null;
    }
}

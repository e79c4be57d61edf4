// Compile-only stand-in for Stripe's KeyboardType (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.ui.core.elements;

public class KeyboardType {
    public static Object a() {
        return null;
    }
}

// Compile-only stand-in for Stripe's BlikConfig (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.ui.core.elements;

public class BlikConfig {
    public static Object a() {
        return null;
    }
}

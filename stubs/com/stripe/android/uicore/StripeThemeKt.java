// Compile-only stand-in for Stripe's StripeThemeKt (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.uicore;

public class StripeThemeKt {
    public static Object a() {
        return null;
    }
}

// Compile-only stand-in for Stripe's financial-connections ThemeKt (R8 member c), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.financialconnections.ui.theme;

public final class ThemeKt {
    public static Object c() {
        return null;
    }
}

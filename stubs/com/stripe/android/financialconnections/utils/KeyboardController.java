// Compile-only stand-in for Stripe's KeyboardController (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.financialconnections.utils;

public class KeyboardController {
    public static Object a(KeyboardController controller) {
        return null;
    }
}

// Compile-only stand-in for Stripe's DropdownFieldUIKt (R8 member e), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.uicore.elements;

public class DropdownFieldUIKt {
    public static Object e() {
        return null;
    }
}

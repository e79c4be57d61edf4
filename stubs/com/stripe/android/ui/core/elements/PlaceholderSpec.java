// Compile-only stand-in for Stripe's PlaceholderSpec.PlaceholderField (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.ui.core.elements;

public class PlaceholderSpec {
    public enum PlaceholderField {
        ;

        public static Object a() {
            return null;
        }
    }
}

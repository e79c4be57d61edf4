// Compile-only stand-in for Stripe's PhoneNumberFormatter and its Metadata.
package com.stripe.android.uicore.elements;

public class PhoneNumberFormatter {
    public static class Metadata {
        public Metadata(String prefix, String regionCode, String pattern) {
        }
    }
}

// Compile-only stand-in for Stripe ExpiryDateEditTexts focus lambda (R8 names), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.view;

import android.view.View;

public class ExpiryDateEditText {
    public static void c(ExpiryDateEditText editText, View view, boolean hasFocus) {
    }
}

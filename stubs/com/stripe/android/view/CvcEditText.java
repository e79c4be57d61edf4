// Compile-only stand-in for Stripe CvcEditTexts focus lambda (R8 names), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.view;

import android.view.View;

public class CvcEditText {
    public static void c(CvcEditText editText, View view, boolean hasFocus) {
    }
}

// Compile-only stand-in for Stripe StripeEditTexts focus lambda (R8 names), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.view;

import android.view.View;

public class StripeEditText {
    public interface AfterTextChangedListener {
        void onTextChanged(String text);
    }

    public static void b(StripeEditText editText, View view, boolean hasFocus) {
    }
}

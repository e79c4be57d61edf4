// Compile-only stand-in for Stripe CardMultilineWidgets focus lambdas (R8 names), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.view;

import android.view.View;

public class CardMultilineWidget {
    public static void f(CardMultilineWidget widget, String text) {
    }

    public static void e(CardMultilineWidget widget, String text) {
    }

    public static void i(CardMultilineWidget widget, View view, boolean hasFocus) {
    }

    public static void q(CardMultilineWidget widget, View view, boolean hasFocus) {
    }
}

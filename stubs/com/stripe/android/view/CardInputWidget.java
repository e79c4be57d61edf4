// Compile-only stand-in for Stripe CardInputWidgets focus lambdas (R8 names), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.view;

import android.view.View;

public class CardInputWidget {
    public static void d(CardInputWidget widget, String text) {
    }

    public static void h(CardInputWidget widget, String text) {
    }

    public static void n(CardInputWidget widget, View view, boolean hasFocus) {
    }

    public static void p(CardInputWidget widget, View view, boolean hasFocus) {
    }
}

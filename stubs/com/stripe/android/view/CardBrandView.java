// Compile-only stand-in for Stripe CardBrandViews click lambda (R8 names), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.view;

import android.view.View;

public class CardBrandView {
    public static void a(CardBrandView brandView, View view) {
    }
}

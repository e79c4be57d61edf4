// Stand-in for Stripe's LinkButtonKt (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.link.ui;

public class LinkButtonKt {
    public static Object a() {
        return null;
    }

    public static Object k(androidx.compose.ui.semantics.A receiver, String label) {
        return kotlin.Unit.INSTANCE;
    }
}

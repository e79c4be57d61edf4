// Stand-in for Stripe's CardBrandDropdownKt (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.paymentsheet.ui;

public class CardBrandDropdownKt {
    public static Object c(CardBrandChoice choice, androidx.compose.ui.semantics.A receiver) {
        return kotlin.Unit.INSTANCE;
    }
}

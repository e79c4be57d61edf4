// Stand-in for Stripe's CardBrandChoice (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.paymentsheet.ui;

public class CardBrandChoice {
}

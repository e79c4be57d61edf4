// Compile-only stand-in for Stripe's BaseSheetViewModel (type only), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.paymentsheet.viewmodels;

public abstract class BaseSheetViewModel {
}

// Stand-in for Stripe's SelectSavedPaymentMethodsInteractor (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.paymentsheet.ui;

public class SelectSavedPaymentMethodsInteractor {
}

// Stand-in for Stripe's SavedPaymentMethodTabLayoutUIKt (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.paymentsheet.ui;

public class SavedPaymentMethodTabLayoutUIKt {
    public static Object o(SelectSavedPaymentMethodsInteractor interactor, com.stripe.android.paymentsheet.model.PaymentSelection selection) {
        return kotlin.Unit.INSTANCE;
    }
}

// Stand-in for Stripe's PaymentSheetScreen (a branch of a merged library dispatcher that no job reaches): plain.
package com.stripe.android.paymentsheet.navigation;

public class PaymentSheetScreen {
    public static class ManageSavedPaymentMethods extends PaymentSheetScreen {
        public static Object a(ManageSavedPaymentMethods screen, com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor.State state) {
            return kotlin.Unit.INSTANCE;
        }
    }
}

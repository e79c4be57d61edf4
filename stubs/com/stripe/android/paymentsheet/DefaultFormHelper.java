// Compile-only stand-in for Stripe's DefaultFormHelper.Companion (R8 member c, called through a null receiver, so static here), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.paymentsheet;

import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

public class DefaultFormHelper {
    public static final class Companion {
        public static Object c(BaseSheetViewModel viewModel) {
            return null;
        }
    }
}

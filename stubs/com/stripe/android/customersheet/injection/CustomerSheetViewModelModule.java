// Stand-in for Stripe's CustomerSheetViewModelModule (its companion provider b).
package com.stripe.android.customersheet.injection;

import javax.inject.Provider;

public abstract class CustomerSheetViewModelModule {
    public static final class Companion {
        public static Object b(Provider<?> provider) {
            return null;
        }
    }
}

// Compile-only stand-in for Stripe's CustomerSheetDataCommonModule (its companion provider a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.customersheet.injection;

import javax.inject.Provider;

public abstract class CustomerSheetDataCommonModule {
    public static final class Companion {
        public static Object a(Provider<?> provider) {
            return null;
        }
    }
}

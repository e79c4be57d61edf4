// Compile-only stand-in for Stripe's EmbeddedCommonModule, for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.paymentelement.embedded;

public class EmbeddedCommonModule {
    public static final class Companion {
        public static Object c(javax.inject.Provider<?> provider) {
            return null;
        }
    }
}

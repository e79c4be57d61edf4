// Compile-only stand-in for Stripe's NativeLinkModule (its companion's R8 member a).
package com.stripe.android.link.injection;

public class NativeLinkModule {
    public static final class Companion {
        public static Object a(kotlin.jvm.functions.Function0<?> provider) {
            return null;
        }
    }
}

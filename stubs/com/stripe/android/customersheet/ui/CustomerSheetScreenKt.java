// Compile-only stand-in for Stripe's CustomerSheetScreenKt (R8 member f), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.customersheet.ui;

import kotlin.jvm.functions.Function1;

public final class CustomerSheetScreenKt {
    public static Object f(Function1<?, ?> action) {
        return null;
    }
}

// Stand-in for Stripe's PaymentAnalyticsRequestFactory (its provider helper c).
package com.stripe.android.networking;

import kotlin.jvm.functions.Function0;

public class PaymentAnalyticsRequestFactory {
    public static Object c(Function0<?> publishableKeyProvider) {
        return null;
    }
}

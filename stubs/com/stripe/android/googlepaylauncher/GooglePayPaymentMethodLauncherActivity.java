// Compile-only stand-in for Stripe's Google Pay launcher activity and its result lambda (R8 name y), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.googlepaylauncher;

public class GooglePayPaymentMethodLauncherActivity {
    public static void y(GooglePayPaymentMethodLauncherActivity activity, com.google.android.gms.wallet.contract.a result) {
    }
}

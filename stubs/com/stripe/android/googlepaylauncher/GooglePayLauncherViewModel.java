// Compile-only stand-in for Stripe's GooglePayLauncherViewModel.Factory (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncherViewModel {
    public static final class Factory {
        public static Object a(String value) {
            return null;
        }
    }
}

// Stand-in for Stripe's CardWidgetViewModel and its Factory (helper a).
package com.stripe.android.view;

public class CardWidgetViewModel {
    public static class Factory {
        public static Object a(Factory factory) {
            return null;
        }
    }
}

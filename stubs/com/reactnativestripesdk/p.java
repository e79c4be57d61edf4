// Compile-only stand-in for the Stripe React Native card form view (p) (R8 names: b its widget, c_4 full details, e/f_3 the card and address), for a branch of a merged dispatcher that no job reaches.
package com.reactnativestripesdk;

import android.view.View;

public class p extends android.widget.FrameLayout {
    public String d;
    public Widget b;
    public boolean c_4;
    public ReactContext a;
    public com.stripe.android.model.PaymentMethodCreateParams.Card e;
    public com.stripe.android.model.Address f_3;
    public Binding g_3;

    public p(android.content.Context context) {
        super(context);
    }

    public static class Widget {
        public com.stripe.android.model.CardParams getCardParams() {
            return null;
        }
    }

    public static class ReactContext {
        public Object b;
    }

    public static class Binding {
        public MultilineWidget cardMultilineWidget;
    }

    public static class MultilineWidget {
        public com.stripe.android.model.PaymentMethodCreateParams.Card getPaymentMethodCard() {
            return null;
        }
    }

    public void a() {
    }
}

// Compile-only stand-in for the Stripe React Native card field view (j) (R8 names), for a branch of a merged dispatcher that no job reaches.
package com.reactnativestripesdk;

import android.view.View;

public class j extends android.widget.FrameLayout {
    public j(android.content.Context context) {
        super(context);
    }

    public String h;

    public void a() {
    }

    public java.util.Map<String, Object> getCardDetails() {
        return new java.util.HashMap<>();
    }
}

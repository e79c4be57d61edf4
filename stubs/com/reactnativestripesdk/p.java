// Compile-only stand-in for the Stripe React Native card form view (p) (R8 names), for a branch of a merged dispatcher that no job reaches.
package com.reactnativestripesdk;

import android.view.View;

public class p {
    public String d;

    public void a() {
    }
}

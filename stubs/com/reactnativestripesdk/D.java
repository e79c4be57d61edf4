// Compile-only stand-in for the Stripe React Native Google Pay button view (D) (R8 names), for a branch of a merged dispatcher that no job reaches.
package com.reactnativestripesdk;

import android.view.View;

public class D {
    public Object getParent() {
        return null;
    }
}

// Compile-only stand-in for Stripe 3DS2 InformationZoneViews click lambdas (R8 names), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

public class InformationZoneView {
    public static void a(InformationZoneView zone, View view) {
    }

    public static void b(InformationZoneView zone, View view) {
    }
}

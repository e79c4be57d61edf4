// Compile-only stand-in for Stripe 3DS2 ChallengeFragments click lambdas (R8 names), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

public class ChallengeFragment {
    public static void r(ChallengeFragment fragment, View view) {
    }

    public static void v(ChallengeFragment fragment, View view) {
    }

    public static void x(ChallengeFragment fragment, View view) {
    }
}

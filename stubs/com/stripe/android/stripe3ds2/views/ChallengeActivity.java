// Compile-only stand-in for Stripe's ChallengeActivity (R8 members I and F), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.stripe3ds2.views;

public class ChallengeActivity {
    public static Object I(ChallengeActivity activity) {
        return null;
    }

    public static void F(ThreeDS2Button button, ChallengeActivity activity, android.view.View view) {
    }
}

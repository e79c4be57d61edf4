// Compile-only stand-in for Stripe's embedded FormActivity (R8 member w), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.paymentelement.embedded.form;

public class FormActivity {
    public static Object w(FormActivity activity) {
        return null;
    }
}

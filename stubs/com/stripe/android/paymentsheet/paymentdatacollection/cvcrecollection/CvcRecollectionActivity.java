// Compile-only stand-in for Stripe's CvcRecollectionActivity (R8 member w), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection;

public class CvcRecollectionActivity {
    public static Object w(CvcRecollectionActivity activity) {
        return null;
    }
}

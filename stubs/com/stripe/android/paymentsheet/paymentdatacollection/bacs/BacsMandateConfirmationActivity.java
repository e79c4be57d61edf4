// Compile-only stand-in for Stripe's BacsMandateConfirmationActivity (R8 member w), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public class BacsMandateConfirmationActivity {
    public static Object w(BacsMandateConfirmationActivity activity) {
        return null;
    }
}

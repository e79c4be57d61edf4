// Compile-only stand-in for Stripe's AddressElementActivity (R8 member u), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.paymentsheet.addresselement;

public class AddressElementActivity {
    public static Object u(AddressElementActivity activity) {
        return null;
    }
}

// Compile-only stand-in for Stripe's DefaultCustomerSheetLoader (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.customersheet;

public class DefaultCustomerSheetLoader {
    public static Object a() {
        return null;
    }
}

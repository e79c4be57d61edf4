// Compile-only stand-in for Stripe's Stripe3ds2TransactionViewModelFactory (R8 member a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.payments.core.authentication.threeds2;

public class Stripe3ds2TransactionViewModelFactory {
    public static Object a(Stripe3ds2TransactionContract.Args args) {
        return null;
    }
}

// Compile-only stand-in for Stripe's Stripe3ds2TransactionContract and its Args, for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.payments.core.authentication.threeds2;

public class Stripe3ds2TransactionContract {
    public static final class Args {
    }
}

// Compile-only stand-in for Stripe's DefaultCardAccountRangeRepositoryFactory (R8 member b), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.cards;

public class DefaultCardAccountRangeRepositoryFactory {
    public static Object b(DefaultCardAccountRangeRepositoryFactory factory) {
        return null;
    }
}

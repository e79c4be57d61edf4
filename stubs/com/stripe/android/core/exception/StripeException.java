// Compile-only stand-in for Stripe's StripeException, for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.core.exception;

public class StripeException extends Exception {
}

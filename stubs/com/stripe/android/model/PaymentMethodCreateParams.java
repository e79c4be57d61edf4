// Compile-only stand-in for Stripe's PaymentMethodCreateParams and its Card.
package com.stripe.android.model;

public class PaymentMethodCreateParams {
    public static class Card {
    }
}

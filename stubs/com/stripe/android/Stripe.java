// Compile-only stand-in for Stripe's API client: the intent retrievals, for a branch of a merged dispatcher that no job reaches.
package com.stripe.android;

import java.util.List;

public class Stripe {
    public void retrievePaymentIntent(String clientSecret, String stripeAccountId, List<String> expand, Object callback) {
    }

    public void retrieveSetupIntent(String clientSecret, String stripeAccountId, List<String> expand, Object callback) {
    }
}

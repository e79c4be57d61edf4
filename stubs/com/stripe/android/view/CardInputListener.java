// Compile-only stand-in for Stripe's CardInputListener: the names of its focus fields.
package com.stripe.android.view;

public interface CardInputListener {
    enum FocusField {
        CardNumber
    }
}

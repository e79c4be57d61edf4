// Compile-only stand-in for Stripe's CardValidCallback.
package com.stripe.android.view;

import java.util.Set;

public interface CardValidCallback {
    void onInputChanged(boolean isValid, Set invalidFields);
}

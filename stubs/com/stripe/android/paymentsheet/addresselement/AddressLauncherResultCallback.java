// Compile-only stand-in for Stripe's address launcher result callback.
package com.stripe.android.paymentsheet.addresselement;

public interface AddressLauncherResultCallback {
}

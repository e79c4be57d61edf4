// Compile-only stand-in for Stripe's address launcher result.
package com.stripe.android.paymentsheet.addresselement;

public class AddressLauncherResult {
}

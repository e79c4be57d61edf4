// Compile-only stand-in for Stripe's address launcher and its result lambda (R8 name a), for a branch of a merged dispatcher that no job reaches.
package com.stripe.android.paymentsheet.addresselement;

public class AddressLauncher {
    public static void a(AddressLauncherResultCallback callback, AddressLauncherResult result) {
    }
}

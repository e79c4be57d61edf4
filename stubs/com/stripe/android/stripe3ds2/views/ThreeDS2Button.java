// Compile-only stand-in for Stripe's 3DS2 button, for a branch of a merged click listener that no job reaches.
package com.stripe.android.stripe3ds2.views;

public class ThreeDS2Button {
}

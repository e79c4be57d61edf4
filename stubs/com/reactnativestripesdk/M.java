// Compile-only stand-in for the Stripe React Native setup-intent callback (R8 name M).
package com.reactnativestripesdk;

public class M {
    public M(K launcher) {
    }
}

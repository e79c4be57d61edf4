// Compile-only stand-in for the Stripe React Native payment-intent callback (R8 name L).
package com.reactnativestripesdk;

public class L {
    public L(K launcher) {
    }
}

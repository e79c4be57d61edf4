// Compile-only stand-in for a Stripe React Native module (z); u is its context, for a branch of a merged dispatcher that no job reaches.
package com.reactnativestripesdk;

public class z {
    public Object u;
}

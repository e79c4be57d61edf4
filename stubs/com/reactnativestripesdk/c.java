// Compile-only stand-in for a Stripe React Native class (R8 name c) built by a branch of a merged dispatcher that no job reaches.
package com.reactnativestripesdk;

public class c {
}

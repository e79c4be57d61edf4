// Compile-only stand-in for the Stripe React Native error type (R8 name a).
package com.reactnativestripesdk.utils;

public enum a {
    Canceled, Failed
}

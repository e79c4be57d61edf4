// Stand-in for the React Native Stripe SDK's error-code enum (R8 name d).
package com.reactnativestripesdk.utils;

public enum d {
}

// Stand-in for the React Native Stripe SDK's error helpers (R8 name e): d is createError.
package com.reactnativestripesdk.utils;

public final class e {
    public static Object d(String code, String message) {
        return null;
    }
}

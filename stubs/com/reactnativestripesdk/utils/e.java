// Stand-in for the React Native Stripe SDK's error helpers (R8 name e): d and e create errors.
package com.reactnativestripesdk.utils;

public final class e {
    public static Object d(String code, String message) {
        return null;
    }

    public static Object e(String code, Throwable error) {
        return null;
    }
}

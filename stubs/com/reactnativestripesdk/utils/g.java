// Compile-only stand-in for Stripe React Native's mappers (utils.g), for a branch of a merged dispatcher that no job reaches.
package com.reactnativestripesdk.utils;

import java.util.HashMap;
import java.util.Map;

public final class g {
    public static String h(Object brand) {
        return null;
    }

    public static Map<String, Object> i(Object event) {
        return new HashMap<>();
    }
}

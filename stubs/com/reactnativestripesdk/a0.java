// Compile-only stand-in for the Stripe React Native SDK module (a0), for a branch of a merged dispatcher that no job reaches.
package com.reactnativestripesdk;

import java.util.Map;

public class a0 {
    public static void y(Object context, String eventName, Map<String, Object> params) {
    }
}

// Compile-only stand-in for the Stripe React Native SDK module (a0), for a branch of a merged dispatcher that no job
// reaches; b_3 is the field that the React-bridge shim's lazy SDK value reads.
package com.reactnativestripesdk;

import java.util.Map;

public class a0 {
    public Object b_3;

    public static void y(Object context, String eventName, Map<String, Object> params) {
    }
}

// Compile-only stand-in for the Stripe React Native card-change event (R8 name l).
package com.reactnativestripesdk;

import java.util.Map;

public class l {
    public l(int viewId, Map cardDetails, boolean complete, boolean dangerouslyGetFullCardDetails) {
    }
}

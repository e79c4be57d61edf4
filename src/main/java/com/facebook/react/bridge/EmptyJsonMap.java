/*
 * A JsonMapWrapper whose json is built from a new, empty HashMap.
 */
package com.facebook.react.bridge;

import java.util.HashMap;

public final class EmptyJsonMap extends JsonMapWrapper {
    public EmptyJsonMap() {
        super(new HashMap<String, Object>());
    }
}

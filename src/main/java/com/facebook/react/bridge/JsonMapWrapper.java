/*
 * Passes construction straight to JsonObjectMap, with either no argument or a map.
 */
package com.facebook.react.bridge;

import java.util.Map;

public class JsonMapWrapper extends JsonObjectMap {
    public JsonMapWrapper() {
    }

    public JsonMapWrapper(Map map) {
        super(map);
    }
}

/*
 * Contract for objects that render themselves as a JSONObject and as a string-to-string map.
 */
package com.cashfree.pg.base;

import java.util.Map;

import org.json.JSONObject;

public interface JsonConvertible {
    JSONObject toJSON();

    Map<String, String> toMap();
}

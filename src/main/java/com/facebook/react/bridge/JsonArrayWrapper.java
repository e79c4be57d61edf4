/*
 * A JsonArrayList that keeps the given JSONArray as its json field.
 */
package com.facebook.react.bridge;

import org.json.JSONArray;

public final class JsonArrayWrapper extends JsonArrayList {
    public JsonArrayWrapper(JSONArray jsonarray) {
        super(jsonarray);
    }
}

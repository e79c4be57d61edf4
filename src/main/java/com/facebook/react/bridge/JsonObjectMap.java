/*
 * Reads typed values out of a held JSONObject and converts JSON trees into plain Java collections.
 * The getters consult only json, not the entries of the HashMap itself. The static converters
 * recurse through nested arrays and objects.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectMap extends HashMap<String, Object> implements Map<String, Object> {
    public final JSONObject json;

    public JsonObjectMap() {
        this.json = new JSONObject();
    }

    public JsonObjectMap(JSONObject json) {
        this.json = json;
    }

    public JsonObjectMap(Map<String, Object> map) {
        json = new JSONObject(map);
    }

    /**
     * Depth-first: [1,[2],{"a":3}] becomes a list holding 1, a list holding 2, and a map with a=3;
     * JSONObject.NULL stays as it is.
     */
    public static ArrayList convertJsonArray(JSONArray jsonArray) throws JSONException {
        ArrayList list = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONArray) {
                value = convertJsonArray((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = convertJsonObject((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }
    public static HashMap<String, Object> convertJsonObject(JSONObject jsonObject) throws JSONException {
        HashMap<String, Object> map = new HashMap();
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONArray) {
                value = convertJsonArray((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = convertJsonObject((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Returns null when the key is missing or holds anything but an array; otherwise returns a new
     * JsonArrayList around the same JSONArray.
     */
    public final JsonArrayList getArray(String key) {
        if (json.optJSONArray(key) == null || json.optJSONArray(key) == JSONObject.NULL) {
            return null;
        }
        return new JsonArrayList(json.optJSONArray(key));
    }

    public final Integer getInt(String key) throws Exception {
        // A stored Double is truncated toward zero, so 2.9 gives 2 and -2.9 gives -2. Other values
        // go through getInt, which throws JSONException when the key is missing or not numeric.
        return (json.opt(key) instanceof Double) ? (int) json.optDouble(key) : Integer.valueOf(json.getInt(key));
    }

    public final JsonObjectMap getMap(String key) {
        if (json.optJSONObject(key) == null || json.optJSONObject(key) == JSONObject.NULL) {
            return null;
        }
        return new JsonObjectMap(json.optJSONObject(key));
    }

    public final String getString(String key) {
        // Missing keys and JSON null give null; any other value is turned into text, so a number 5
        // becomes "5".
        if (hasKey(key)) {
            return json.optString(key);
        }
        return null;
    }

    public final boolean hasKey(String key) {
        return (json.opt(key) == null || json.isNull(key)) ? false : true;
    }
}

package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * toList reads only the wrapped JSONArray, never elements added through the ArrayList side.
 */
public class JsonArrayList extends ArrayList<Object> {
    public final JSONArray json;

    public JsonArrayList(JSONArray jsonarray) {
        this.json = jsonarray;
    }

    /**
     * json is built from the input as well, so toList returns the same elements the ArrayList
     * holds.
     */
    public JsonArrayList(List<Object> inputlist) {      
       json = new JSONArray(inputlist);
       addAll(inputlist);
    }
    
    public final ArrayList<Object> toList() {
        ArrayList returnarraylist = new ArrayList<Object>();
        for (int i = 0; i < json.length(); i++) {
            // JSONObject.NULL entries are copied as they are, not turned into null.
            returnarraylist.add(json.opt(i));

        }
        return returnarraylist;
    }
}

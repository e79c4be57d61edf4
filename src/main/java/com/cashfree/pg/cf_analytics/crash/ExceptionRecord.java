/*
 * Turns one exception of a crash into JSON. toMap gives its type, its message under "value" and
 * its module. toJSON copies those three, then adds the thread id, the flagged flag and a
 * stacktrace object whose frames array holds each StackFrame's own JSON, in list order.
 */
package com.cashfree.pg.cf_analytics.crash;

import com.cashfree.pg.base.JsonConvertible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One exception of a crash's cause chain, with its frames outermost call first. */
public final class ExceptionRecord implements JsonConvertible {

    public final String type;
    public final String message;
    public final String module;
    public final List<StackFrame> frames;
    public final long threadId;
    /**
     * Starts true, and nothing in this class changes it, so it is sent as true unless a caller
     * sets it to false.
     */
    public boolean flagged = true;

    public ExceptionRecord(String type, String message, String module, ArrayList<StackFrame> frames, long threadId) {
        this.type = type;
        this.message = message;
        this.module = module;
        // The list is kept by reference, not copied, so later changes to the caller's list show up
        // in toJSON.
        this.frames = frames;
        this.threadId = threadId;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // The string fields come from toMap, so a key added there also appears in the JSON. A
            // null value leaves its key out, because JSONObject.put with null removes the key.
            for (Map.Entry<String, String> entry : toMap().entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            json.put("thread_id", threadId);
            json.put("flagged", flagged);
            JSONArray frameArray = new JSONArray();
            for (StackFrame frame : frames) {
                frameArray.put(frame.toJSON());
            }
            json.put("stacktrace", new JSONObject().put("frames", frameArray));
        } catch (JSONException ignored) {
            // put fails only for a non-finite number, which no field holds
        }
        return json;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("value", message);
        map.put("module", module);
        return map;
    }
}

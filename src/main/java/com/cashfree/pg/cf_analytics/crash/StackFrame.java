package com.cashfree.pg.cf_analytics.crash;

import org.json.JSONException;
import org.json.JSONObject;

/** One frame of an exception's stack; inApp marks a frame of the SDK's own code. */
public final class StackFrame {

    public final String methodName;
    public final int lineNumber;
    public final String className;
    public final String fileName;
    public final String absolutePath;
    public boolean inApp = false;

    public StackFrame(String methodName, int lineNumber, String className, String fileName, String absolutePath) {
        this.methodName = methodName;
        this.lineNumber = lineNumber;
        this.className = className;
        this.fileName = fileName;
        this.absolutePath = absolutePath;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("function", methodName);
            json.put("lineno", lineNumber);
            json.put("module", className);
            json.put("filename", fileName);
            json.put("abs_path", absolutePath);
            json.put("in_app", inApp);
        } catch (JSONException ignored) {
            // put fails only for a non-finite number, which no field holds
        }
        return json;
    }
}

package com.payu.india.Payu;

/** Renames keys in JSON text. */
public final class JsonKeyMapper {
    private JsonKeyMapper() {
    }

    /** Every key "from" of the text becomes "to"; a value with that text stays as it is. */
    public static String renameKey(String json, String from, String to) {
        return json.replace("\"" + from + "\":", "\"" + to + "\":");
    }
}

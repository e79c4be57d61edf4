package com.cashfree.pg.cf_analytics.crash;

/** One USER_EXCEPTION row: the session id, the exceptions as a JSON array, level, culprit, time. */
public final class CrashRecord {

    public final String id;
    public final String values;
    public final String level;
    public final String culprit;
    public final long timestamp;

    public CrashRecord(String id, String values, String level, String culprit, long timestamp) {
        this.id = id;
        this.values = values;
        this.level = level;
        this.culprit = culprit;
        this.timestamp = timestamp;
    }
}

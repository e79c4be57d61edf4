/*
 * One user event as written to and read back from USER_EVENT. id is the session id, which all of
 * that session's events share, and extraParams holds the event's parameters as a JSON object
 * string.
 */
package com.cashfree.pg.cf_analytics.database;

/** One USER_EVENT row. */
public final class StoredEvent {

    public final String id;
    public final String name;
    public final String networkType;
    public final String freeRam;
    public final String extraParams;
    public final long timestamp;

    public StoredEvent(String id, String name, String networkType, String freeRam, String extraParams, long timestamp) {
        this.id = id;
        this.name = name;
        this.networkType = networkType;
        this.freeRam = freeRam;
        this.extraParams = extraParams;
        this.timestamp = timestamp;
    }
}

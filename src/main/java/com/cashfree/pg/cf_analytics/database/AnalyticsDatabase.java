/*
 * Creates the three analytics tables the first time cf_analytics.db is opened: payment events,
 * user events with network, memory and extra parameters, and stored exceptions.
 */
package com.cashfree.pg.cf_analytics.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's analytics tables. _id holds the session id, which many rows share, so it is no key.
 */
public final class AnalyticsDatabase extends SQLiteOpenHelper {

    public AnalyticsDatabase(Context context) {
        // Schema version 1, with the default cursor factory.
        super(context, "cf_analytics.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PAYMENT_EVENT (_id TEXT, name TEXT, timestamp INTEGER)");
        db.execSQL("CREATE TABLE USER_EVENT (_id TEXT, name TEXT, network_type TEXT, free_ram TEXT,"
            + " extra_params TEXT, timestamp INTEGER)");
        db.execSQL("CREATE TABLE USER_EXCEPTION (_id TEXT, exception_values TEXT, exception_level TEXT,"
            + " exception_culprit TEXT, timestamp INTEGER)");
    }

    /**
     * Empty, so raising the version past 1 runs this method and leaves every existing table
     * unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Reads analytics rows back from the SQLite database for one key: user events come from USER_EVENT
 * and crash records from USER_EXCEPTION, each sorted by timestamp ascending. AnalyticsService
 * submits crash-insert tasks to the executor held here, so those writes and these reads go through
 * the same database object.
 */
package com.cashfree.pg.cf_analytics;

import android.database.Cursor;

import com.cashfree.pg.base.logger.AppLogger;
import com.cashfree.pg.cf_analytics.crash.CrashRecord;
import com.cashfree.pg.cf_analytics.database.AnalyticsDatabase;
import com.cashfree.pg.cf_analytics.database.StoredEvent;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class AnalyticsStore {

    public final AnalyticsDatabase database;
    public final ExecutorService executor;

    public AnalyticsStore(
        final AnalyticsDatabase database,
        final ExecutorService executor
    ) {
        this.database = database;
        this.executor = executor;
    }

    /**
     * Returns every USER_EVENT row whose _id equals key, oldest first; for example, timestamps 900
     * and 400 come back as 400 then 900. The _id column fills StoredEvent's first argument, the
     * same slot addEvent fills with the session id, so one key can match many rows. No match gives
     * an empty list.
     */
    public final ArrayList queryEvents(final String key) {
        Cursor cursor = database.getReadableDatabase().query(
            "USER_EVENT",
            null,
            "_id = ?",
            new String[]{key},
            null,
            null,
            "timestamp ASC"
        );
        ArrayList rows = new ArrayList();

        // If a column is missing, getColumnIndexOrThrow throws IllegalArgumentException. The
        // exception is logged and the rows read before it are returned, and finally always closes
        // the cursor.
        try {
            while (cursor.moveToNext()) {
                rows.add(
                    new StoredEvent(
                        cursor.getString(
                            cursor.getColumnIndexOrThrow("_id")
                        ),
                        cursor.getString(
                            cursor.getColumnIndexOrThrow("name")
                        ),
                        cursor.getString(
                            cursor.getColumnIndexOrThrow("network_type")
                        ),
                        cursor.getString(
                            cursor.getColumnIndexOrThrow("free_ram")
                        ),
                        cursor.getString(
                            cursor.getColumnIndexOrThrow("extra_params")
                        ),
                        cursor.getLong(
                            cursor.getColumnIndexOrThrow("timestamp")
                        )
                    )
                );
            }
        } catch (IllegalArgumentException e) {
            AppLogger.getInstance().log("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
        } finally {
            cursor.close();
        }
        return rows;
    }

    /**
     * Uses the same query shape on USER_EXCEPTION, mapping each row to a CrashRecord in
     * constructor order: id, values, level, culprit, timestamp. The same partial-result rule
     * applies when a column is missing.
     */
    public final ArrayList<CrashRecord> queryExceptions(final String key) {
        Cursor cursor = database.getReadableDatabase().query(
            "USER_EXCEPTION",
            null,
            "_id = ?",
            new String[]{key},
            null,
            null,
            "timestamp ASC"
        );
        ArrayList<CrashRecord> rows = new ArrayList<CrashRecord>();

        try {
            while (cursor.moveToNext()) {
                rows.add(
                    new CrashRecord(
                        cursor.getString(
                            cursor.getColumnIndexOrThrow("_id")
                        ),
                        cursor.getString(
                            cursor.getColumnIndexOrThrow("exception_values")
                        ),
                        cursor.getString(
                            cursor.getColumnIndexOrThrow("exception_level")
                        ),
                        cursor.getString(
                            cursor.getColumnIndexOrThrow("exception_culprit")
                        ),
                        cursor.getLong(
                            cursor.getColumnIndexOrThrow("timestamp")
                        )
                    )
                );
            }
        } catch (IllegalArgumentException e) {
            AppLogger.getInstance().log("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
        } finally {
            cursor.close();
        }
        return rows;
    }
}

/*
 * An SQLite helper for a version 1 database with one IMAGE table that maps a URL to image bytes,
 * plus the executor its callers share.
 */
package com.cashfree.pg.image_caching.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.ExecutorService;

/** The image cache's disk store; its reads and writes belong on executor. */
public final class ImageDatabase extends SQLiteOpenHelper {

    public final ExecutorService executor;

    public ImageDatabase(Context context, ExecutorService executor) {
        super(context, "cf_image_cache.db", null, 1);
        this.executor = executor;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is the primary key, so a second row for the same URL conflicts.
        db.execSQL("CREATE TABLE IMAGE (url TEXT PRIMARY KEY, data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

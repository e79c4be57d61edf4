package com.cashfree.pg.base.logger;

import android.util.Log;

/**
 * The SDK's logger: one instance, and messages below logLevel (an android.util.Log priority) are
 * dropped.
 */
public final class AppLogger {

    private static final AppLogger INSTANCE = new AppLogger();

    public int logLevel = Log.ERROR;

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}

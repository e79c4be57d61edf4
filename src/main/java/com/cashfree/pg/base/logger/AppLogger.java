package com.cashfree.pg.base.logger;

import android.util.Log;

/**
 * SDK logger: writes a message to the device log when its level is at or above logLevel.
 */
public class AppLogger {

    private static final AppLogger INSTANCE = new AppLogger();

    /** The lowest android.util.Log level that is written. */
    public int logLevel = Log.INFO;

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}

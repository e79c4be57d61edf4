/*
 * Writes SDK messages to the verbose log under the PAYU_UPI tag.
 */
package com.payu.upisdk.util;

import android.util.Log;

/** The UPI SDK's log. */
public final class UpiLogger {
    private UpiLogger() {
    }

    public static void log(String message) {
        Log.v("PAYU_UPI", String.valueOf(message));
    }
}

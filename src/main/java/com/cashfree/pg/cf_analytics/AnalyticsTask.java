/*
 * Runnable whose behaviour is chosen by an opcode, with its three operands held as untyped Objects
 * and cast inside run. Opcode 0, submitted by AnalyticsService.enqueueCrash, writes a CrashRecord
 * into USER_EXCEPTION and then runs an optional Runnable. Any other opcode hands a WebView and a
 * ClientCertRequest to WebViewClientImpl.u. The caller must pass operands that match the opcode,
 * since a mismatch surfaces as a ClassCastException on the executor thread.
 */
package com.cashfree.pg.cf_analytics;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.ClientCertRequest;
import android.webkit.WebView;

import androidx.biometric.v;

import com.cashfree.pg.base.logger.AppLogger;
import com.cashfree.pg.cf_analytics.crash.CrashRecord;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import unnamed.ViewHelper;

public final class AnalyticsTask implements Runnable {

    public final int opcode;
    public final Object store;
    public final Object payload;
    public final Object onDone;

    public AnalyticsTask(
        final Object store,
        final Object payload,
        final Object cb,
        final int opcode
    ) {
        this.opcode = opcode;
        this.store = store;
        this.payload = payload;
        this.onDone = cb;
    }

    @Override
    public final void run() {
        // 0 persists a crash record; any other opcode forwards a client certificate request
        switch (this.opcode) {
            case 0: {
                AnalyticsStore store = (AnalyticsStore) this.store;
                CrashRecord record = (CrashRecord) this.payload;
                // When v.r is true for the record's id, the task stops before touching the
                // database, and the callback does not run.
                if (v.r(record.id)) {
                    return;
                }

                try {
                    SQLiteDatabase db =
                        store.database.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("_id", record.id);
                    values.put(
                        "exception_level",
                        record.level
                    );
                    values.put(
                        "exception_culprit",
                        record.culprit
                    );
                    values.put(
                        "timestamp",
                        record.timestamp
                    );
                    values.put(
                        "exception_values",
                        record.values
                    );
                    // These column names match those AnalyticsStore.queryExceptions reads back.
                    // SQLiteDatabase.insert reports its own failures by returning -1 rather than
                    // throwing, so in that case the callback still runs.
                    db.insert("USER_EXCEPTION", null, values);
                } catch (Exception e) {
                    ViewHelper.logErrorToCashfree(
                        e, new StringBuilder("Handled Gracefully, message:: "),
                        AppLogger.getInstance(), "CFAnalyticsDatabase"
                    );
                    // A thrown write error skips the callback, so the callback runs only after the
                    // insert step completes without an exception.
                    return;
                }

                Runnable cb = (Runnable) this.onDone;
                if (cb != null) {
                    // Callback exceptions are caught and logged so they cannot escape run on the
                    // executor thread.
                    try {
                        cb.run();
                    } catch (Exception e) {
                        ViewHelper.logErrorToCashfree(
                            e,
                            new StringBuilder("Handled Gracefully, message:: "),
                            AppLogger.getInstance(),
                            "CFAnalyticsDatabase"
                        );
                    }
                }
                break;
            }
            default: {
                WebView view = (WebView) this.payload;
                ClientCertRequest request = (ClientCertRequest) this.onDone;
                WebViewClientProxyApi.WebViewClientImpl.u(
                    (WebViewClientProxyApi.WebViewClientImpl) this.store, view, request
                );
                break;
            }
        }
    }
}

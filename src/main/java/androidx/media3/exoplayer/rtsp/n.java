package androidx.media3.exoplayer.rtsp;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.cashfree.pg.base.logger.AppLogger;
import com.cashfree.pg.cf_analytics.AnalyticsStore;
import com.cashfree.pg.cf_analytics.database.StoredEvent;

import unnamed.ViewHelper;

/**
 * An R8-merged lambda class. Kind 2 is the analytics service's throttler: it queues each user event
 * on the store's executor, so that rows are written one at a time and in order, off the caller's
 * thread, into USER_EVENT (a payment event, cfevent_payment_*, into PAYMENT_EVENT too).
 */
public final class n {
    public final Object target;
    public final int kind;

    public n(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void a(StoredEvent event) {
        AnalyticsStore store = (AnalyticsStore) target;
        store.executor.execute(() -> {
            try {
                SQLiteDatabase db = store.database.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("_id", event.id);
                values.put("name", event.name);
                values.put("timestamp", event.timestamp);
                if (event.name.startsWith("cfevent_payment")) {
                    db.insert("PAYMENT_EVENT", null, values);
                }
                values.put("network_type", event.networkType);
                values.put("free_ram", event.freeRam);
                values.put("extra_params", event.extraParams);
                db.insert("USER_EVENT", null, values);
            } catch (Exception e) {
                ViewHelper.logErrorToCashfree(e, new StringBuilder("Handled Gracefully, message:: "),
                        AppLogger.getInstance(), "CFAnalyticsDatabase");
            }
        });
    }
}

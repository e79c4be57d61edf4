/*
 * Central analytics entry point for an Android app. The constructor reads two opt-in flags from
 * the app manifest's meta-data, and the methods then record events and crashes. Crashes go to the
 * store's executor as AnalyticsTask jobs, but only while reporting is enabled. User events go to
 * the throttler stamped with device state, and sendEvents hands the session to the dispatcher.
 * sessionId should be set before events are added, since every StoredEvent carries it.
 */
package com.cashfree.pg.cf_analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.media3.exoplayer.rtsp.n;

import com.cashfree.pg.base.logger.AppLogger;
import com.cashfree.pg.cf_analytics.crash.CrashRecord;
import com.cashfree.pg.cf_analytics.database.StoredEvent;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ViewHelper;

public final class AnalyticsService {

    /**
     * Shared instance that UncaughtExceptionReporter reads when it enqueues a crash; it must be
     * assigned before a reportable crash arrives.
     */
    @SuppressLint("StaticFieldLeak")
    public static AnalyticsService instance;

    public final Context context;

    public final AnalyticsStore store;
    public final AnalyticsRegistry registry;
    public final ExecutorService executor;
    public final n throttler;
    public final boolean reportingEnabled;
    public final boolean customSubscriberEnabled;
    public final androidx.lifecycle.viewmodel.compose.a dispatcher;
    /** The payment session whose events are stored, set by the SDK's init. */
    public String sessionId;

    public AnalyticsService(
        final Context context,
        final AnalyticsStore store,
        final AnalyticsRegistry registry
    ) {
        this.registry = registry;
        this.store = store;
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor();
        this.throttler = new n(store, 2);
        this.dispatcher = new androidx.lifecycle.viewmodel.compose.a(context, 2);

        // Both flags stay false unless the manifest meta-data sets them true; a missing meta-data
        // bundle or a NameNotFoundException leaves them false.
        boolean enabled = false;
        boolean customEnabled = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                context.getPackageName(),
                PackageManager.GET_META_DATA
            );
            Bundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                enabled = metaData.getBoolean(
                    "cashfree_pg_core_reporting_enabled",
                    false
                );
                customEnabled = metaData.getBoolean(
                    "cashfree_custom_analytics_subscriber_enabled", false
                );
            }
        } catch(PackageManager.NameNotFoundException e) {
            customEnabled = false;
        }

        this.customSubscriberEnabled = customEnabled;
        this.reportingEnabled = enabled;
    }

    /**
     * Returns without doing anything when reporting is disabled. Otherwise it wraps the record in
     * an opcode-0 AnalyticsTask, which inserts the record and then runs callback, and runs that
     * task on the store's executor rather than this service's own. A failure to submit is logged,
     * not rethrown.
     */
    public final void enqueueCrash(
        final CrashRecord record,
        final Runnable callback
    ) {
        if (!this.reportingEnabled) {
            return;
        }

        try {
            AnalyticsTask task = new AnalyticsTask(this.store, record, callback, 0);
            this.store.executor.execute(task);
        } catch (Exception e) {
            ViewHelper.logErrorToCashfree(
                e, new StringBuilder("Handled Gracefully, message:: "),
                AppLogger.getInstance(), "CFAnalyticsService"
            );
        }
    }

    /** Stores a user event of the session, with the device's network type and free memory, through the throttler. */
    public final void addEvent(final String name, final Map<String, String> params) {
        // The network type falls back to NONE when there is no active network. Free memory is
        // ActivityManager's availMem in bytes, written as a decimal string, and params are
        // serialised to a JSON string.
        android.net.NetworkInfo network = ((android.net.ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        this.throttler.a(new StoredEvent(this.sessionId, name, network == null ? "NONE" : network.getTypeName(),
            String.valueOf(memory.availMem), new JSONObject(params).toString(), System.currentTimeMillis()));
    }

    /** Sends the session's stored events through the dispatcher, once the payment has ended. */
    public final void sendEvents() {
        this.dispatcher.a(this, this.sessionId);
    }
}

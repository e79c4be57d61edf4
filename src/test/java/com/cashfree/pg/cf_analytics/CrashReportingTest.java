/*
 * Tests, under Robolectric, what CFPaymentService.init sets going. Crashes are stored and passed
 * on, but none is stored with reporting off or for a crash whose only frame is
 * java.lang.Thread.run. Stored events are read back by session in timestamp order and then wiped.
 * A checkout run's events are sent when it ends, and the image cache shares the store's executor.
 * A static block installs a recording default handler before any reporter exists, so each test can
 * check what the reporter passes on.
 */
package com.cashfree.pg.cf_analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.activity.k;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.cf_analytics.crash.CrashRecord;
import com.cashfree.pg.cf_analytics.database.StoredEvent;
import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.image_caching.ImageCacheService;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.CheckoutFixture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/** Crash reporting, the analytics store (events and crashes) and the image cache, as CFPaymentService.init sets them going. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
    // The handler before the reporter, as Android has one; installed before the reporter exists.
    private static final List<Throwable> PASSED_ON = new ArrayList<>();
    /**
     * Records each error, so tests can check that every crash still reaches the handler the
     * reporter replaced.
     */
    private static final Thread.UncaughtExceptionHandler PREVIOUS = (thread, error) -> PASSED_ON.add(error);

    static {
        // Runs at class load, so this is the default handler when the reporter is first created
        // and captures it.
        Thread.setDefaultUncaughtExceptionHandler(PREVIOUS);
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * With reporting true, writes the meta-data flag that Robolectric's package manager serves for
     * this app. With reporting false, no flag is written. Either way init then runs and the
     * analytics store is returned.
     */
    private AnalyticsStore init(boolean reporting) throws Exception {
        if (reporting) {
            ApplicationInfo info = Shadows.shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
            info.metaData = new Bundle();
            info.metaData.putBoolean("cashfree_pg_core_reporting_enabled", true);
        }
        CFPaymentService.init(context, "session_1");
        // Tests run alphabetically, so this class creates the reporter before other classes run the init.
        assertSame(PREVIOUS, UncaughtExceptionReporter.InstanceHolder.INSTANCE.defaultHandler);
        // Cleared after init, so each test sees only the errors it raises itself.
        PASSED_ON.clear();
        return AnalyticsService.instance.store;
    }

    private static void crash(Throwable error) {
        // Calls the current default handler directly, so the crash goes through whatever init
        // installed without ending the thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
    }

    private static ArrayList<CrashRecord> storedCrashes(AnalyticsStore store) throws Exception {
        // Submits an empty task and waits for it, so work queued ahead of it on the store's
        // executor has been taken up before the query.
        store.executor.submit(() -> { }).get();
        return store.queryExceptions("session_1");
    }

    @Test
    public void storesEachCrashOfTheSessionAndPassesItOn() throws Exception {
        AnalyticsStore store = init(true);
        Throwable first = new IllegalStateException("boom", new IOException("disk"));
        crash(first);
        crash(new NullPointerException());

        // Example: two crashes in one session give two records. The first is built from an
        // IllegalStateException with an IOException cause, and its JSON list has the outer
        // exception at index 0 and the cause at index 1.
        ArrayList<CrashRecord> crashes = storedCrashes(store);
        assertEquals(2, crashes.size());
        CrashRecord record = crashes.get(0);
        assertEquals("fatal", record.level);
        // The culprit is expected as "<method> in <class>" for the top frame of the first crash,
        // which is this test method.
        assertEquals("storesEachCrashOfTheSessionAndPassesItOn in " + getClass().getName(), record.culprit);
        JSONArray exceptions = new JSONArray(record.values);
        assertEquals("IllegalStateException", exceptions.getJSONObject(0).getString("type"));
        JSONObject cause = exceptions.getJSONObject(1);
        assertEquals("disk", cause.getString("value"));
        JSONArray frames = cause.getJSONObject("stacktrace").getJSONArray("frames");
        // The last frame in the cause's list is expected to be where the cause was created in this
        // test class, marked in_app.
        JSONObject thrower = frames.getJSONObject(frames.length() - 1);
        assertEquals(getClass().getName(), thrower.getString("module"));
        assertTrue(thrower.getBoolean("in_app"));
        // Both crashes still reach the previous handler, in order.
        assertEquals(first, PASSED_ON.get(0));
        assertEquals(2, PASSED_ON.size());
    }

    @Test
    public void storesNoCrashWhenReportingIsOffOrNoSdkFrameIsInIt() throws Exception {
        AnalyticsStore store = init(false);
        crash(new IllegalStateException("off"));
        // With reporting off, no crash is stored.
        assertEquals(0, storedCrashes(store).size());

        // init runs again with reporting on. A crash whose only frame is java.lang.Thread.run is
        // then expected to go unstored yet still be passed on.
        store = init(true);
        Throwable foreign = new IllegalStateException("not ours");
        foreign.setStackTrace(new StackTraceElement[] {new StackTraceElement("java.lang.Thread", "run", "Thread.java", 1)});
        crash(foreign);
        assertEquals(0, storedCrashes(store).size());
        assertEquals(foreign, PASSED_ON.get(0));
    }

    @Test
    public void readsBackEventsAndExceptionsAndWipesTheTables() throws Exception {
        AnalyticsStore store = init(true);
        crash(new IllegalStateException("boom"));
        SQLiteDatabase db = store.database.getWritableDatabase();
        // Each row goes into both event tables: two rows for session_1 with timestamps 20 and 10,
        // and one row for another session.
        for (String[] row : new String[][] {{"session_1", "late", "20"}, {"session_1", "early", "10"}, {"other", "x", "5"}}) {
            ContentValues values = new ContentValues();
            values.put("_id", row[0]);
            values.put("name", row[1]);
            values.put("timestamp", Long.parseLong(row[2]));
            db.insert("USER_EVENT", null, values);
            db.insert("PAYMENT_EVENT", null, values);
        }
        ArrayList<StoredEvent> events = store.queryEvents("session_1");
        // Example: for session_1, early (10) comes before late (20), and the other session's row
        // is left out, giving two events.
        assertEquals("early", events.get(0).name);
        assertEquals(2, events.size());
        assertEquals(1, storedCrashes(store).size());

        // After this run the assertions expect the other session's events, the stored crash and
        // every PAYMENT_EVENT row to be gone.
        new k(store, 6).run();
        assertEquals(0, store.queryEvents("other").size());
        assertEquals(0, storedCrashes(store).size());
        db = store.database.getWritableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "PAYMENT_EVENT"));

        // With USER_EVENT dropped, the second run is expected to log the SQL error under
        // CFAnalyticsDatabase instead of throwing.
        db.execSQL("DROP TABLE USER_EVENT");
        new k(store, 6).run();
        String logged = ShadowLog.getLogsForTag("CFAnalyticsDatabase").get(0).msg;
        assertTrue(logged, logged.startsWith("Handled Gracefully, message: no such table: USER_EVENT"));
    }

    @Test
    public void storesTheCheckoutsEventsAndSendsThemAsItEnds() throws Exception {
        // The fixture runs a server, which the finally block stops even when an assertion fails.
        CheckoutFixture checkout = new CheckoutFixture();
        try {
            CashfreeNativeCheckoutActivity activity = checkout.open(Robolectric.setupActivity(Activity.class));
            AnalyticsService service = AnalyticsService.instance;
            ((GridLayout) activity.findViewById(ViewIds.gl_cf_nb_apps)).getChildAt(1).findViewById(ViewIds.cv_app).performClick();
            activity.onBackPressed();
            activity.activeDialog.findViewById(com.cashfree.pg.ui.R.id.btn_yes).performClick();
            assertEquals("failure order_1 payment has been cancelled", checkout.result());

            // Waits on the store's executor before reading what the registry has received.
            service.store.executor.submit(() -> { }).get();
            List<AnalyticsRegistry.Payload> report = service.registry.entries;
            assertEquals(2, report.size());
            assertEquals("cfevent_payment_method_select", report.get(0).name);
            assertEquals("Bank F", report.get(0).attributes.get("payment_method"));
            assertEquals("cfevent_checkout_close", report.get(1).name);
            assertEquals("back_clicked", report.get(1).attributes.get("channel"));
            // The sent events are expected gone, both from the session query and from
            // PAYMENT_EVENT.
            assertEquals(0, service.store.queryEvents("session_1").size());
            assertEquals(0, DatabaseUtils.queryNumEntries(service.store.database.getReadableDatabase(), "PAYMENT_EVENT"));
        } finally {
            checkout.server.stop();
        }
    }

    @Test
    public void createsTheImageCache() throws Exception {
        AnalyticsStore store = init(false);
        ImageCacheService cache = ImageCacheService.instance;
        // The same executor object means the image cache's database work and the analytics store
        // share one queue.
        assertSame(store.executor, cache.database.executor);
        assertNotNull(cache.memoryCache);
        assertNotNull(cache.connectivityHelper);
        // Inserting a row confirms that the IMAGE table exists with url and data columns.
        cache.database.getWritableDatabase().execSQL("INSERT INTO IMAGE (url, data) VALUES ('u', x'00')");
    }
}

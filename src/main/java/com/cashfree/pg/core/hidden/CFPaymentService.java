package com.cashfree.pg.core.hidden;

import android.content.Context;

import com.cashfree.pg.cf_analytics.AnalyticsRegistry;
import com.cashfree.pg.cf_analytics.AnalyticsService;
import com.cashfree.pg.cf_analytics.AnalyticsStore;
import com.cashfree.pg.cf_analytics.UncaughtExceptionReporter;
import com.cashfree.pg.cf_analytics.database.AnalyticsDatabase;
import com.cashfree.pg.image_caching.ImageCacheService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CFPaymentService {

    private static ExecutorService executor;

    /**
     * The SDK's init, run by the checkout's start: sets the analytics service and the crash
     * reporter going for this payment session, and creates the image cache.
     */
    public static void init(Context context, String sessionId) {
        Context appContext = context.getApplicationContext();
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        AnalyticsStore store = new AnalyticsStore(new AnalyticsDatabase(appContext), executor);
        AnalyticsService.instance = new AnalyticsService(appContext, store, new AnalyticsRegistry());
        AnalyticsService.instance.sessionId = sessionId;
        UncaughtExceptionReporter reporter = UncaughtExceptionReporter.InstanceHolder.INSTANCE;
        reporter.sessionId = sessionId;
        reporter.enabled = true;
        ImageCacheService.instance = new ImageCacheService(appContext, new ImageNetworkHelper(), executor);
    }

    /** Placeholders of the posted tasks that androidx.activity.e kind 5 and media3 t kind 4 run; no job reaches them. */
    public static void a(CFPaymentService service) {
    }

    public static void c(CFPaymentService service) {
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkConnected(Context context) {
        return com.cashfree.pg.ui.hidden.dao.AsyncDao.isNetworkConnected(context);
    }
}

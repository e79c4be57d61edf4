package com.ralrerel.payu_checkoutpro_flutter_example;

import com.cashfree.pg.cf_analytics.AnalyticsService;
import com.cashfree.pg.cf_analytics.UncaughtExceptionReporter;
import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.image_caching.ImageCacheService;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus;
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus.CFSubscriptionEvents;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpiPayment;
import com.cashfree.pg.core.api.ui.CFSubsCoreUpiPaymentActivity;
import servers.CashfreeServer;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ToggleMessage;
import unnamed.ValueCodec;

/**
 * The start example: plays the Dart side of the app. It launches MainActivity, sends method calls to the
 * plugins over the messenger, and prints each answer and each call that comes back to Dart.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private static final String WAKELOCK = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartSide dart = new DartSide(activity);
        ValueCodec codec = new ValueCodec();

        System.out.println("== wakelock ==");
        System.out.println("toggle(true)  -> " + dart.send(WAKELOCK + "toggle", codec, Collections.singletonList(new ToggleMessage(true))));
        System.out.println("isEnabled     -> " + dart.send(WAKELOCK + "isEnabled", codec, null));
        System.out.println("toggle(false) -> " + dart.send(WAKELOCK + "toggle", codec, Collections.singletonList(new ToggleMessage(false))));
        System.out.println("isEnabled     -> " + dart.send(WAKELOCK + "isEnabled", codec, null));
        cashfreeInit(activity);
        subscription(activity);
    }

    /** The com.cashfree SDK's init: crash reporting for the session, the analytics store and the image cache. */
    private static void cashfreeInit(MainActivity activity) {
        CFPaymentService.init(activity, "example_session");
        System.out.println("== com.cashfree init ==");
        System.out.println("crash reporter session -> " + UncaughtExceptionReporter.InstanceHolder.INSTANCE.sessionId
            + ", storing crashes (manifest meta-data) -> " + AnalyticsService.instance.reportingEnabled);
        System.out.println("stored crashes         -> " + AnalyticsService.instance.store.queryExceptions("example_session").size());
        System.out.println("image cache            -> " + ImageCacheService.instance.database.getDatabaseName());
    }

    /** A com.cashfree subscription through a UPI app, against the payment-server stand-in. */
    private static void subscription(Activity activity) throws Exception {
        System.out.println("== com.cashfree subscription (UPI intent, PRODUCTION) ==");
        BlockingQueue<CFSubscriptionEvents> events = new LinkedBlockingQueue<>();
        CFSubscriptionEventBus.getInstance().subscribe(events::add);
        CashfreeServer server = new CashfreeServer();
        try {
            server.addSubscription("session_42", "sub_42");
            CFSession session = new CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID("session_42").setOrderId("sub_42").build();
            CFCorePaymentGatewayService.getInstance().doSubscriptionPayment(activity, new CFSubsUpiPayment(session,
                    new CFSubsUpi("com.example.upi"), new CFTheme("#1B5E20", "#FFFFFF", "#1B5E20", "#FFFFFF", "#212121")));
            Intent screen;
            while ((screen = shadowOf(activity.getApplication()).getNextStartedActivity()) == null) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            System.out.println("screen opened   -> " + screen.getComponent().getShortClassName());
            Activity upi = Robolectric.buildActivity(CFSubsCoreUpiPaymentActivity.class, screen).setup().get();
            Intent upiApp = shadowOf(upi).getNextStartedActivityForResult().intent;
            System.out.println("UPI app opened  -> " + upiApp.getDataString() + " in " + upiApp.getPackage());
            shadowOf(upi).receiveResult(upiApp, Activity.RESULT_OK, null);
            CFSubscriptionEvents event = events.poll(10, TimeUnit.SECONDS);
            System.out.println("subscriber gets -> " + event.getType() + " " + event.getResponse().getSubscriptionId()
                    + " (status " + CFPersistence.getInstance().getStatus() + ": unpaid, as no test approved it)");
        } finally {
            server.stop();
        }
    }
}

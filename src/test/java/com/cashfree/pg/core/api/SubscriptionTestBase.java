/*
 * Sets up each subscription test. Before each test it starts a fresh server mapping session_1 to
 * subscription sub_1, resets the persisted payment-initiated flag and registers a subscriber that
 * queues every bus event; after each test the subscriber is removed and the server stopped.
 * startPayment makes the public service call, then pumps the main looper until an activity starts
 * or an event arrives, so tests can assert on either.
 */
package com.cashfree.pg.core.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.cashfree.pg.base.EventPublisher;
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus;
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus.CFSubscriptionEvents;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpiPayment;
import servers.CashfreeServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/** Server stand-in with subscription sub_1 (session session_1), and a bus subscriber. */
public abstract class SubscriptionTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected CashfreeServer server;
    protected final BlockingQueue<CFSubscriptionEvents> events = new LinkedBlockingQueue<>();
    private final EventPublisher.Subscriber<CFSubscriptionEvents> subscriber = events::add;

    @Before
    public void startServer() throws Exception {
        server = new CashfreeServer();
        server.addSubscription("session_1", "sub_1");
        // Reset before each test, so a flag set by an earlier payment does not carry over.
        CFPersistence.getInstance().setPaymentInitiated(false);
        CFSubscriptionEventBus.getInstance().subscribe(subscriber);
    }

    @After
    public void stopServer() {
        CFSubscriptionEventBus.getInstance().unSubscribe(subscriber);
        server.stop();
    }

    public static CFSession session(CFSession.Environment environment, String sessionId) throws Exception {
        return new CFSession.CFSessionBuilder().setEnvironment(environment)
                .setPaymentSessionID(sessionId).setOrderId("sub_1").build();
    }

    public static CFTheme theme() {
        return new CFTheme("#1B5E20", "#FFFFFF", "#1B5E20", "#FFFFFF", "#212121");
    }

    /** Runs the main looper until done holds; replies from the server's thread arrive meanwhile. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The limit is ten seconds, and fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling runs the work posted to the main thread, and the sleep gives the server's
            // thread time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Starts a subscription through the public call and returns the screen the handler opens. */
    protected Intent startPayment(CFSession.Environment environment, String sessionId) throws Exception {
        CFCorePaymentGatewayService.getInstance().doSubscriptionPayment(app,
                new CFSubsUpiPayment(session(environment, sessionId), new CFSubsUpi("com.example.upi"), theme()));
        Intent[] started = new Intent[1];
        // Stops on whichever comes first. The one-element array lets the lambda keep the started
        // intent, since a lambda cannot assign a local.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null || !events.isEmpty());
        return started[0];
    }

    protected CFSubscriptionEvents nextEvent() throws InterruptedException {
        // Waits up to ten seconds; poll returns null on timeout, which fails the assertion.
        CFSubscriptionEvents event = events.poll(10, TimeUnit.SECONDS);
        assertNotNull("no subscription event", event);
        return event;
    }
}

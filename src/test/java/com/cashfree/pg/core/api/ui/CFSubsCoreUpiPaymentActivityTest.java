/*
 * Runs the core UPI subscription screen under Robolectric against the server held by the test
 * base, playing the part of the UPI app by answering the intent the screen launches. The helper
 * payInUpiApp opens the screen from the handler's intent, checks the mandate link it launches and
 * that a second copy launches nothing, then returns RESULT_OK. After that the outcome depends on
 * what the server reports for sub_1: approved leads to verify, declined to failure, and still
 * pending to the verification sheet, which keeps polling on the main looper clock. Connectivity is
 * turned off and on through the shadow ConnectivityManager to cover offline spells.
 */
package com.cashfree.pg.core.api.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.cashfree.pg.core.R;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.SubscriptionTestBase;
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus.CFSubscriptionEvents;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.dialog.PVSubscriptionBottomSheetDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CFSubsCoreUpiPaymentActivityTest extends SubscriptionTestBase {

    /** Opens the activity from the handler's intent and returns it after the UPI app answers. */
    private CFSubsCoreUpiPaymentActivity payInUpiApp() throws Exception {
        // Passes a no-op so that nothing changes between the launch and the answer.
        return payInUpiApp(() -> { });
    }

    /** The same, with what happens just before the UPI app answers. */
    private CFSubsCoreUpiPaymentActivity payInUpiApp(Runnable beforeReturn) throws Exception {
        // Production environment with session_1; the intent comes from the handler set up by the
        // test base.
        Intent screen = startPayment(CFSession.Environment.PRODUCTION, "session_1");
        CFSubsCoreUpiPaymentActivity activity =
                Robolectric.buildActivity(CFSubsCoreUpiPaymentActivity.class, screen).setup().get();
        // The screen launches the UPI app for a result, and this is the intent the test answers
        // below.
        Intent launched = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("upi://mandate?tr=sub_1", launched.getDataString());
        // A second screen while the payment is under way does not open the UPI app again.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(CFSubsCoreUpiPaymentActivity.class, screen).setup();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Runs at the last moment before the UPI app answers, so a test can, for example, cut the
        // network just as control returns to the screen.
        beforeReturn.run();
        // The answer has no data, so the screen must learn the outcome from the server's status
        // for sub_1.
        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK, null);
        return activity;
    }

    @Test
    public void aCompletedSubscriptionIsVerifiedWithItsId() throws Exception {
        // Approved before the screen opens, so the first status check after the UPI app answers
        // already finds success.
        server.approve("sub_1");
        CFSubsCoreUpiPaymentActivity activity = payInUpiApp();

        CFSubscriptionEvents event = nextEvent();
        assertEquals(CFSubscriptionEvents.Type.VERIFY, event.getType());
        assertEquals("sub_1", event.getResponse().getSubscriptionId());
        assertEquals(TxnState.SUCCESS, CFPersistence.getInstance().getStatus());
        // The screen finishes asynchronously, so the test waits for it instead of asserting at
        // once.
        await(activity::isFinishing);
    }

    /** Lets the clock run (the sheet polls every 5 s) until the condition holds. */
    private static void runClockUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 100 ms of main looper time, which is 100 s of simulated clock and
        // about twenty 5 s polls; the 10 ms real sleep lets background network threads deliver
        // their replies between rounds.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Fails the test when the loop used up its rounds without the condition becoming true.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aPendingSubscriptionIsPolledThroughAnOfflineSpellUntilApproved() throws Exception {
        // Nothing is approved yet, so after the UPI app answers the status is still pending and
        // the verification sheet takes over.
        CFSubsCoreUpiPaymentActivity activity = payInUpiApp();
        runClockUntil(() -> ShadowDialog.getLatestDialog() instanceof PVSubscriptionBottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView message = sheet.findViewById(R.id.tv_message);
        assertEquals("Approve the payment in your UPI app", message.getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // Saved so that the same network can be restored after the offline spell.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how the shadow reports no connection.
        network.setActiveNetworkInfo(null);
        runClockUntil(() -> message.getText().toString().startsWith("No internet connection"));
        // While offline the sheet only changes its message, and no verify or failure event is
        // sent.
        assertTrue(events.isEmpty());

        network.setActiveNetworkInfo(online);
        // Approval comes only after the network is back, so the next poll is the first one that
        // can see success.
        server.approve("sub_1");
        runClockUntil(() -> !events.isEmpty());
        CFSubscriptionEvents event = nextEvent();
        assertEquals(CFSubscriptionEvents.Type.VERIFY, event.getType());
        assertEquals("sub_1", event.getResponse().getSubscriptionId());
        assertEquals(TxnState.SUCCESS, CFPersistence.getInstance().getStatus());
        // Success closes the sheet and finishes the screen in one step.
        assertFalse(sheet.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineWhenTheUpiAppReturnsTheSubscriptionIsLeftToTheVerificationSheet() throws Exception {
        // The subscription is already approved, yet the result below shows it is not reported at
        // once.
        server.approve("sub_1");
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The network drops just before the UPI app answers, so the screen cannot check the status
        // right away.
        payInUpiApp(() -> network.setActiveNetworkInfo(null));
        runClockUntil(() -> ShadowDialog.getLatestDialog() instanceof PVSubscriptionBottomSheetDialog);
        // With the check handed to the sheet, no event has been sent at the moment the sheet
        // appears.
        assertTrue(events.isEmpty());
    }

    @Test
    public void aFailedSubscriptionReachesTheFailureCallback() throws Exception {
        // Declined before the screen opens, so the first status check reports failure.
        server.decline("sub_1");
        CFSubsCoreUpiPaymentActivity activity = payInUpiApp();

        CFSubscriptionEvents event = nextEvent();
        assertEquals(CFSubscriptionEvents.Type.FAILURE, event.getType());
        assertEquals("Subscription Payment failed", event.getErrorResponse().getMessage());
        await(activity::isFinishing);
        // After a failure the stored payment-initiated flag is cleared again.
        assertTrue(!CFPersistence.getInstance().isPaymentInitiated());
    }

    @Test
    public void withoutTheUpiAppTheSubscriptionFails() throws Exception {
        Intent screen = startPayment(CFSession.Environment.PRODUCTION, "session_1");
        // With activity checking on, Robolectric refuses to start an intent that no installed
        // activity resolves, so the UPI app appears to be missing.
        shadowOf(app).checkActivities(true);
        CFSubsCoreUpiPaymentActivity activity =
                Robolectric.buildActivity(CFSubsCoreUpiPaymentActivity.class, screen).setup().get();

        // No screen is launched, so the failure event arrives without any result from a UPI app.
        assertEquals(CFSubscriptionEvents.Type.FAILURE, nextEvent().getType());
        await(activity::isFinishing);
    }
}

package com.cashfree.pg.core.api.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.SubscriptionTestBase;
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus.CFSubscriptionEvents;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CFSubsCoreUpiPaymentActivityTest extends SubscriptionTestBase {

    /** Opens the activity from the handler's intent and returns it after the UPI app answers. */
    private CFSubsCoreUpiPaymentActivity payInUpiApp() throws Exception {
        Intent screen = startPayment(CFSession.Environment.PRODUCTION, "session_1");
        CFSubsCoreUpiPaymentActivity activity =
                Robolectric.buildActivity(CFSubsCoreUpiPaymentActivity.class, screen).setup().get();
        Intent launched = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("upi://mandate?tr=sub_1", launched.getDataString());
        // A second screen while the payment is under way does not open the UPI app again.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(CFSubsCoreUpiPaymentActivity.class, screen).setup();
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK, null);
        return activity;
    }

    @Test
    public void aCompletedSubscriptionIsVerifiedWithItsId() throws Exception {
        server.approve("sub_1");
        CFSubsCoreUpiPaymentActivity activity = payInUpiApp();

        CFSubscriptionEvents event = nextEvent();
        assertEquals(CFSubscriptionEvents.Type.VERIFY, event.getType());
        assertEquals("sub_1", event.getResponse().getSubscriptionId());
        assertEquals(TxnState.SUCCESS, CFPersistence.getInstance().getStatus());
        await(activity::isFinishing);
    }

    @Test
    public void aPendingSubscriptionIsSentForVerification() throws Exception {
        CFSubsCoreUpiPaymentActivity activity = payInUpiApp();

        assertEquals(CFSubscriptionEvents.Type.VERIFY, nextEvent().getType());
        assertEquals(TxnState.PENDING, CFPersistence.getInstance().getStatus());
        await(activity::isFinishing);
    }

    @Test
    public void aFailedSubscriptionReachesTheFailureCallback() throws Exception {
        server.decline("sub_1");
        CFSubsCoreUpiPaymentActivity activity = payInUpiApp();

        CFSubscriptionEvents event = nextEvent();
        assertEquals(CFSubscriptionEvents.Type.FAILURE, event.getType());
        assertEquals("Subscription Payment failed", event.getErrorResponse().getMessage());
        await(activity::isFinishing);
        assertTrue(!CFPersistence.getInstance().isPaymentInitiated());
    }
}

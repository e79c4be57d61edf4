/*
 * Checks where a subscription UPI payment goes in each environment. Production opens the UPI
 * payment screen with an intent for the chosen app, and sandbox opens the verification screen;
 * both store the server's URI. An unknown session opens nothing and puts a FAILURE event on the
 * bus.
 */
package com.cashfree.pg.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus.CFSubscriptionEvents;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.ui.CFSubsCoreUpiPaymentActivity;
import com.cashfree.pg.core.api.ui.CashfreeSubscriptionVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CFCorePaymentGatewayServiceTest extends SubscriptionTestBase {

    @Test
    public void productionSendsTheUpiIntentWithTheStoredUri() throws Exception {
        Intent screen = startPayment(CFSession.Environment.PRODUCTION, "session_1");

        assertEquals(CFSubsCoreUpiPaymentActivity.class.getName(), screen.getComponent().getClassName());
        // The inner intent is expected to carry the stored mandate URI and the package given to
        // CFSubsUpi.
        Intent upi = screen.getParcelableExtra("upi_intent");
        assertEquals("upi://mandate?tr=sub_1", upi.getDataString());
        assertEquals("com.example.upi", upi.getPackage());
        assertEquals("upi://mandate?tr=sub_1", CFPersistence.getInstance().getURL());
    }

    @Test
    public void otherEnvironmentsSendTheWebVerification() throws Exception {
        Intent screen = startPayment(CFSession.Environment.SANDBOX, "session_1");

        assertEquals(CashfreeSubscriptionVerificationActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("upi://mandate?tr=sub_1", CFPersistence.getInstance().getURL());
    }

    @Test
    public void aServerErrorReachesTheFailureCallback() throws Exception {
        // Null means await stopped on a bus event, not on a started activity.
        assertNull(startPayment(CFSession.Environment.PRODUCTION, "unknown_session"));

        CFSubscriptionEvents event = nextEvent();
        assertEquals(CFSubscriptionEvents.Type.FAILURE, event.getType());
        assertEquals("session_invalid", event.getErrorResponse().getCode());
    }
}

/*
 * Checks that, with no active network, the checkout ends with a failure callback and sends no
 * request at all. The checkout is started by hand rather than through CheckoutFixture.open, so
 * there is no wait for sections. The server is stopped in finally because this class has no
 * @After.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.api.CFDropCheckout;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drop-in checkout asks the device's network before it calls the server (media3 x, the checkout's check). */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    @Test
    public void offlineTheCheckoutEndsWithoutCallingTheServer() throws Exception {
        CheckoutFixture checkout = new CheckoutFixture();
        try {
            Activity caller = Robolectric.setupActivity(Activity.class);
            // Setting the active NetworkInfo to null makes ConnectivityManager report no
            // connection before the checkout activity is built.
            shadowOf((ConnectivityManager) caller.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            CFSession session = new CFSession.CFSessionBuilder().setPaymentSessionID("session_1").setOrderId("order_1").build();
            CFDropCheckout.doPayment(caller, new CFDropCheckoutPayment(session, new CFTheme()), checkout);
            CashfreeNativeCheckoutActivity activity = Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();

            assertEquals("failure order_1 no internet connection", checkout.result());
            // The activity must already be finishing once the failure callback has arrived.
            assertTrue(activity.isFinishing());
            // An empty request list shows that the network check runs before any call to the
            // server.
            assertTrue(checkout.server.requests.isEmpty());
        } finally {
            checkout.server.stop();
        }
    }
}

package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The back key on the checkout logs the close event and hands the caller the cancelled response. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    @Test
    public void backCancelsThePayment() throws Exception {
        CheckoutFixture checkout = new CheckoutFixture();
        try {
            CashfreeNativeCheckoutActivity activity = checkout.open(Robolectric.setupActivity(Activity.class));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals("failure order_1 payment has been cancelled", checkout.result());
            assertTrue(activity.isFinishing());
            List<AnalyticsUtil.Event> events = AnalyticsUtil.getEvents();
            AnalyticsUtil.Event last = events.get(events.size() - 1);
            assertEquals(UserEvents.cfevent_checkout_close, last.name);
            assertEquals("back_clicked", last.params.get("channel"));
            assertTrue(checkout.server.requests.isEmpty());
        } finally {
            checkout.server.stop();
        }
    }
}

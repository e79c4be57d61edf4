/*
 * Opens the native checkout through the checkout fixture from a bare activity, sends a back key
 * press and works the exit dialog the activity keeps in its activeDialog field. Each test makes
 * its own fixture and stops the fixture's server in a finally block, so a failed assertion does
 * not leave the server running. The results are read from the fixture's recorded callback string,
 * the analytics event list and the server's request list.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.dialog.ExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The back key on the checkout asks to confirm: Yes logs the close event and hands the caller the
 * cancelled response, No keeps the checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    private static ExitDialog pressBack(CashfreeNativeCheckoutActivity activity) {
        // A full press is sent, key down then key up, so the activity gets both halves of the back
        // key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The activity keeps the dialog it is showing in activeDialog; a cast failure here would
        // mean some other dialog came up.
        ExitDialog dialog = (ExitDialog) activity.activeDialog;
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void yesCancelsThePayment() throws Exception {
        CheckoutFixture checkout = new CheckoutFixture();
        try {
            CashfreeNativeCheckoutActivity activity = checkout.open(Robolectric.setupActivity(Activity.class));
            ExitDialog dialog = pressBack(activity);
            dialog.findViewById(R.id.btn_yes).performClick();
            // Yes gives the caller the cancelled failure for order_1 and finishes the activity.
            assertEquals("failure order_1 payment has been cancelled", checkout.result());
            assertTrue(activity.isFinishing());
            assertFalse(dialog.isShowing());
            List<AnalyticsUtil.Event> events = AnalyticsUtil.getEvents();
            AnalyticsUtil.Event last = events.get(events.size() - 1);
            // The last analytics event is the checkout close, with channel back_clicked telling a
            // back press apart from other ways of closing.
            assertEquals(UserEvents.cfevent_checkout_close, last.name);
            assertEquals("back_clicked", last.params.get("channel"));
            // Cancelling sends nothing to the server.
            assertTrue(checkout.server.requests.isEmpty());
        } finally {
            checkout.server.stop();
        }
    }

    @Test
    public void noKeepsTheCheckout() throws Exception {
        CheckoutFixture checkout = new CheckoutFixture();
        try {
            CashfreeNativeCheckoutActivity activity = checkout.open(Robolectric.setupActivity(Activity.class));
            ExitDialog dialog = pressBack(activity);
            dialog.findViewById(R.id.btn_no).performClick();
            // No only closes the dialog: the activity stays open and no result is sent.
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());
            assertTrue(checkout.results.isEmpty());
        } finally {
            checkout.server.stop();
        }
    }
}

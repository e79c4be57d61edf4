/*
 * Shows the subscription verification bottom sheet over a bare activity, with a listener that
 * records its one outcome in a field. The sheet polls the test base's server on the main looper
 * clock. awaitOutcome advances that clock until an outcome appears and checks that the sheet has
 * closed. Tests cover approval at a later poll, a decline, the countdown running out, and the
 * cancel button.
 */
package com.cashfree.pg.core.api.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.SubscriptionTestBase;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PVSubscriptionBottomSheetDialogTest extends SubscriptionTestBase {

    /**
     * Volatile so that the loop in awaitOutcome sees a value written by whichever thread runs the
     * listener.
     */
    private volatile String outcome;
    private PVSubscriptionBottomSheetDialog dialog;

    private void show() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with UPI_COLLECT initiation data, the sandbox session_1 and the base's theme; each
        // listener method writes its own outcome string.
        dialog = new PVSubscriptionBottomSheetDialog(host, new PaymentInitiationData(PaymentMode.UPI_COLLECT),
                session(CFSession.Environment.SANDBOX, "session_1"), theme(),
                new PVSubscriptionBottomSheetDialog.PaymentVerificationListener() {
                    @Override
                    public void onPVVerified(String orderId) {
                        outcome = "verified " + orderId;
                    }

                    @Override
                    public void onPVFailed() {
                        outcome = "failed";
                    }

                    @Override
                    public void onPVCancelled() {
                        outcome = "cancelled";
                    }
                });
        dialog.show();
    }

    /** Lets the clock run (polls every 5 s) until the listener hears an outcome. */
    private String awaitOutcome() throws InterruptedException {
        // At most 1000 steps of 100 ms of simulated clock, which is 100 s and about twenty polls;
        // the short real sleep lets background replies arrive.
        for (int i = 0; i < 1000 && outcome == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        if (outcome == null) {
            fail("no outcome");
        }
        // Every outcome, including cancel, closes the sheet.
        assertFalse(dialog.isShowing());
        return outcome;
    }

    @Test
    public void anApprovedSubscriptionIsVerifiedAtTheNextPoll() throws Exception {
        show();
        // Six seconds passes the first 5 s poll while the status is still pending, so only a later
        // poll can see the approval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        server.approve("sub_1");

        assertEquals("verified sub_1", awaitOutcome());
    }

    @Test
    public void aDeclinedSubscriptionFails() throws Exception {
        // Declined before the sheet opens, so the first poll already ends in failure.
        server.decline("sub_1");
        show();

        assertEquals("failed", awaitOutcome());
    }

    @Test
    public void theCountdownEndingFails() throws Exception {
        show();
        // Five minutes of clock with no approval runs the countdown to its end, which the sheet
        // treats as a failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));

        assertEquals("failed", awaitOutcome());
        // The timer reads 00:00 when it stops.
        assertEquals("00:00", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void cancelIsReported() throws Exception {
        show();
        // Cancel is reported through the listener's cancelled callback, not through failed.
        dialog.findViewById(R.id.btn_cancel).performClick();

        assertEquals("cancelled", awaitOutcome());
    }
}

/*
 * Drives the subscription verification web screen under Robolectric, in the sandbox environment.
 * openPage builds the screen from the handler's intent, checks the mandate link loaded in its
 * WebView and returns the object registered as the page's "Android" bridge. Tests then call the
 * bridge as the page would, or press back and confirm the exit dialog. An exit gives a cancel
 * failure when no status has arrived yet and a verify event when one has. A last test sends window
 * insets to the root view and checks the padding that results.
 */
package com.cashfree.pg.core.api.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.SubscriptionTestBase;
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus.CFSubscriptionEvents;
import com.cashfree.pg.core.api.subscription.CFSubscriptionElementPaymentJSInterfaceImpl;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CashfreeSubscriptionVerificationActivityTest extends SubscriptionTestBase {

    /**
     * Set by openPage; confirmExit and loaderAfterLoad read it, so openPage must run first in each
     * test.
     */
    private CashfreeSubscriptionVerificationActivity activity;

    /** Opens the page from the handler's intent; returns the page's "Android" bridge. */
    private CFSubscriptionElementPaymentJSInterfaceImpl openPage() throws Exception {
        activity = Robolectric.buildActivity(CashfreeSubscriptionVerificationActivity.class,
                startPayment(CFSession.Environment.SANDBOX, "session_1")).setup().get();
        WebView page = activity.findViewById(R.id.cf_subscription_web_view);
        // The shadow WebView records the URL it was asked to load, so this shows the screen loads
        // the mandate link itself.
        assertEquals("upi://mandate?tr=sub_1", shadowOf(page).getLastLoadedUrl());
        // The same object the page's script would call, so calling its methods stands in for
        // messages from the page.
        return (CFSubscriptionElementPaymentJSInterfaceImpl) shadowOf(page).getJavascriptInterface("Android");
    }

    private AlertDialog confirmExit() {
        // Back does not leave at once; it shows a confirmation dialog whose title is checked next.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exiting subscription payment", shadowOf(dialog).getTitle().toString());
        // The positive button confirms the exit.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper work posted by the click, so the event and the finish happen before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void thePagesAnswerReachesTheVerifyCallback() throws Exception {
        // A response carrying subscription_id sub_1, as the page would send it once it is done.
        openPage().onSubscriptionResponse("{\"subscription_id\":\"sub_1\"}");

        CFSubscriptionEvents event = nextEvent();
        assertEquals(CFSubscriptionEvents.Type.VERIFY, event.getType());
        assertEquals("sub_1", event.getResponse().getSubscriptionId());
        // Checked right away with no wait, so the response finishes the screen in the same call.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitingBeforeAnyStatusCancels() throws Exception {
        openPage();
        // The loader is hidden once the page reports it has finished loading.
        assertEquals(View.GONE, loaderAfterLoad());

        confirmExit();

        CFSubscriptionEvents event = nextEvent();
        assertEquals(CFSubscriptionEvents.Type.FAILURE, event.getType());
        // The cancel is reported with the code action_cancelled, and the last analytics event
        // logged is the user-cancelled one.
        assertEquals("action_cancelled", event.getErrorResponse().getCode());
        List<AnalyticsUtil.Event> logged = AnalyticsUtil.getEvents();
        assertEquals(UserEvents.USER_CANCELLED_TRANSACTION, logged.get(logged.size() - 1).name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitingAfterAStatusVerifiesIt() throws Exception {
        // A status, unlike a response, does not close the screen; it is held until the user exits.
        openPage().onSubscriptionStatus("{\"subscription_id\":\"sub_1\"}");

        confirmExit();

        // Exiting after a status turns it into a verify event instead of a cancel.
        assertEquals(CFSubscriptionEvents.Type.VERIFY, nextEvent().getType());
    }

    @Test
    public void theScreenKeepsClearOfTheSystemBarsAndTheKeyboard() throws Exception {
        openPage();
        View root = activity.findViewById(android.R.id.content);
        // 40 px of status bar at the top and a 300 px keyboard at the bottom.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 40, 0, 0))
                .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300)).build());
        // The root view's padding equals the insets, so the page is drawn below the status bar and
        // above the keyboard.
        assertEquals(40, root.getPaddingTop());
        assertEquals(300, root.getPaddingBottom());
    }

    private int loaderAfterLoad() {
        WebView page = activity.findViewById(R.id.cf_subscription_web_view);
        // Robolectric does not really load the page, so the client's onPageFinished is called by
        // hand to run the screen's end-of-load step.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        return activity.findViewById(R.id.cf_subscription_loader).getVisibility();
    }
}

/*
 * Builds a checkout answer for session_1 and registers it with a CashfreeServer. It then starts
 * the drop-in checkout the way a merchant app does and records the two result callbacks as
 * strings. A test constructs it, may edit checkout before calling open, drives the activity, then
 * reads result() and lastRequest(). Every test must call server.stop() when it is done. await
 * joins these steps by pumping the Robolectric main looper, so that server work and posted UI
 * tasks get to run.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckout;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import servers.CashfreeServer;

/** Opens the drop-in checkout from its public call against the server stand-in, and records the callback. */
public final class CheckoutFixture implements CFCheckoutResponseCallback {
    /**
     * Serves the checkout and records each request body in server.requests, in the order the
     * requests arrive.
     */
    public final CashfreeServer server;
    /** The session's checkout that the server answers with; a test may add to it before open. */
    public final JSONObject checkout;
    /**
     * Callback outcomes in arrival order; result() reads only the first one.
     */
    public final List<String> results = new ArrayList<>();
    /**
     * Set by open and null until then.
     */
    public CashfreeNativeCheckoutActivity activity;

    public CheckoutFixture() throws Exception {
        server = new CashfreeServer();
        // Each UPI app entry is a copy of this object, so all entries share the icon but each gets
        // its own app_id.
        JSONObject app = new JSONObject().put("icon", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOIV50PAAIKAST+hqiJAAAAAElFTkSuQmCC");
        JSONArray apps = new JSONArray();
        // Seven apps. Each display_name is the third dot-separated part of its id, so in.bank.one
        // shows as "one" and the third id shows as "app".
        for (String id : new String[]{"in.bank.one", "in.bank.two", "com.phonepe.app", "in.bank.three", "in.bank.four", "in.bank.five", "in.bank.six"}) {
            apps.put(new JSONObject(app.toString()).put("app_id", id).put("display_name", id.split("\\.")[2]));
        }
        JSONArray banks = new JSONArray();
        // Eight banks with codes 3001 to 3008, each displayed as the letter 'H' - code % 8. So
        // 3001 gives Bank G, 3002 gives Bank F, and so on down to 3007 giving Bank A, while 3008
        // (remainder 0) gives Bank H. Server order and alphabetical order therefore differ.
        for (int code = 3001; code <= 3008; code++) {
            banks.put(new JSONObject().put("nick", "bank" + code).put("code", code).put("display", "Bank " + (char) ('H' - code % 8)));
        }
        // Kept in the checkout field so a test can add keys, such as quick_checkout or another EMI
        // bank, after construction and before open. The saved cards are a VISA card followed by an
        // AMEX card, in that order.
        server.putCheckout("session_1", checkout = new JSONObject()
                .put("order", new JSONObject().put("order_id", "order_1").put("order_amount", 499.5).put("order_currency", "INR"))
                .put("customer", new JSONObject().put("customer_phone", "9876543210"))
                .put("features", new JSONObject().put("saved_cards", true).put("recording_allowed", true))
                .put("upi_apps", apps)
                .put("saved_cards", new JSONArray()
                        .put(new JSONObject().put("instrument_id", "card_visa").put("instrument_display", "XXXX 1111")
                                .put("instrument_meta", new JSONObject().put("card_bank_name", "HDFC").put("card_network", "VISA")))
                        .put(new JSONObject().put("instrument_id", "card_amex").put("instrument_display", "XXXX 0005")
                                .put("instrument_meta", new JSONObject().put("card_bank_name", "AMEX").put("card_network", "AMEX"))))
                .put("payment_methods", new JSONObject().put("card", true)
                        .put("upi", new JSONObject().put("intent", true).put("collect", true).put("qr", true))
                        .put("netbanking", banks)
                        .put("wallet", new JSONArray().put(new JSONObject().put("nick", "paytm").put("code", 4001).put("display", "Paytm")))
                        .put("paylater", new JSONArray().put(new JSONObject().put("nick", "simpl").put("code", 5001).put("display", "Simpl")))
                        .put("emi", new JSONArray().put(new JSONObject().put("nick", "hdfc").put("display", "HDFC Bank")
                                .put("schemes", new JSONArray().put(new JSONObject().put("months", 3).put("emi_amount", 170)
                                        .put("interest", 13).put("total_amount", 510)))))));
    }

    /** The caller's public call, then the activity it starts, until its sections are built. */
    public CashfreeNativeCheckoutActivity open(Activity caller) throws Exception {
        CFSession session = new CFSession.CFSessionBuilder().setPaymentSessionID("session_1").setOrderId("order_1").build();
        // doPayment is expected to start an activity from caller. Robolectric only records the
        // intent, getNextStartedActivity returns it, and setup() then runs create, start and
        // resume on the new activity.
        CFDropCheckout.doPayment(caller, new CFDropCheckoutPayment(session, new CFTheme()), this);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ActivityController<CashfreeNativeCheckoutActivity> controller =
                Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class, started).setup();
        activity = controller.get();
        // Waits until at least one section exists. It gives up silently once the await limit is
        // reached.
        await(() -> !activity.sections.isEmpty());
        return activity;
    }

    /**
     * Polls condition up to 3000 times. Each miss sleeps 10 ms of real time for work on other
     * threads and advances the main looper by 100 ms, which runs posted and delayed tasks. In the
     * worst case that is about 30 s of real sleep and 300 s of looper time, after which it returns
     * without failing, so callers must assert afterwards.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int tries = 0; !condition.getAsBoolean() && tries < 3000; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Waits for the callback and gives it ("verify order_1" or "failure order_1 message"). */
    public String result() throws InterruptedException {
        await(() -> !results.isEmpty());
        // Returns null when no callback arrived within the await limit; when several arrived, only
        // the first is returned.
        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * Gives the most recent request body. With no requests recorded the index is -1, and get
     * throws.
     */
    public JSONObject lastRequest() {
        return server.requests.get(server.requests.size() - 1);
    }

    @Override
    public void onPaymentVerify(String orderId) {
        results.add("verify " + orderId);
    }

    @Override
    public void onPaymentFailure(CFErrorResponse error, String orderId) {
        // Produces "failure <orderId> <message>", which is the string the tests compare against.
        results.add("failure " + orderId + " " + error.getMessage());
    }
}

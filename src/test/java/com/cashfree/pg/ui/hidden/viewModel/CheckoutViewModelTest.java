/*
 * Builds the checkout view model on a real single-thread executor and a fixed online flag, sends
 * payments through it, and reads back what its listener receives. It also reads the requests the
 * local CashfreeServer logged. Results and errors land in one list, and answer() idles the main
 * looper while it polls, so anything posted there gets delivered. Each test gets its own server in
 * setUp, and tearDown stops it.
 */
package com.cashfree.pg.ui.hidden.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.dao.AsyncDao;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import servers.CashfreeServer;

/** Payments from the checkout's view model reach the server stand-in, and its answer comes back. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutViewModelTest {
    private CashfreeServer server;
    /**
     * Both listener callbacks append here, so one list holds every answer in arrival order and
     * answer() always takes the oldest.
     */
    private final List<JSONObject> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new CashfreeServer();
        // The server answers session_1 with an order whose id is order_1, matching the session
        // built in viewModel.
        server.putCheckout("session_1", new JSONObject().put("order", new JSONObject().put("order_id", "order_1")));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call makes a new view model with its own executor. The online value is captured by the
     * lambda and stays fixed for that view model.
     */
    private CheckoutViewModel viewModel(boolean online) throws Exception {
        CFSession session = new CFSession.CFSessionBuilder().setPaymentSessionID("session_1").setOrderId("order_1").build();
        return new CheckoutViewModel(session, new AsyncDao(Executors.newSingleThreadExecutor(), () -> online),
                new CheckoutViewModel.PaymentResultListener() {
                    @Override
                    public void onPaymentResult(JSONObject response) {
                        answers.add(response);
                    }

                    @Override
                    public void onPaymentError(JSONObject error) {
                        // Errors are wrapped under the key error so a test can tell them from
                        // results; the offline test reads them back through
                        // getJSONObject("error").
                        answers.add(new JSONObject(java.util.Collections.singletonMap("error", error)));
                    }
                });
    }

    /**
     * Polls up to 3000 times at 10 ms, about 30 seconds, idling the main looper each round. If
     * nothing arrives, remove(0) on the empty list throws and the test fails there.
     */
    private JSONObject answer() throws InterruptedException {
        for (int tries = 0; answers.isEmpty() && tries < 3000; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers.remove(0);
    }

    @Test
    public void cardPaymentIsUnpaidUntilTheOrderIsApproved() throws Exception {
        CheckoutViewModel viewModel = viewModel(true);
        CFCard card = new CFCard.CFCardBuilder().setCardHolderName("Asha Rao").setCardNumber("4111111111111111")
                .setCardExpiryMonth("08").setCardExpiryYear("29").setCVV("123").build();
        CFCardPayment payment = new CFCardPayment.CFCardPaymentBuilder().setSession(viewModel.session).setCard(card)
                .setSaveCardDetail(true).build();
        viewModel.paymentProcessor.startPayment(payment, new PaymentInitiationData(PaymentMode.CARD));
        // order_1 is not yet approved, so the first attempt answers FAILED. The request still
        // reaches the server with the card number and the save flag.
        assertEquals("FAILED", answer().getString("status"));
        JSONObject request = server.requests.get(0);
        assertEquals("CARD", request.getString("payment_mode"));
        assertEquals("4111111111111111", request.getJSONObject("payment_method").getString("card_number"));
        assertTrue(request.getJSONObject("payment_method").getBoolean("save"));

        server.approve("order_1");
        // After approval the same payment object is sent again and now answers SUCCESS, so one
        // payment can be retried.
        viewModel.paymentProcessor.startPayment(payment, new PaymentInitiationData(PaymentMode.CARD));
        assertEquals("SUCCESS", answer().getString("status"));
    }

    @Test
    public void upiCollectSendsTheVpa() throws Exception {
        PaymentInitiationData data = new PaymentInitiationData(PaymentMode.UPI_COLLECT);
        data.setId("asha@okbank");
        viewModel(true).initiatePayment(data);
        // The answer is not checked. Waiting for it only ensures the request is logged before it
        // is read.
        answer();
        assertEquals("asha@okbank", server.requests.get(0).getJSONObject("payment_method").getString("upi_id"));
    }

    @Test
    public void offlinePaymentFailsWithoutReachingTheServer() throws Exception {
        // With the supplier returning false, the view model answers with an error and the server
        // log stays empty.
        viewModel(false).initiatePayment(new PaymentInitiationData(PaymentMode.WALLET));
        JSONObject error = answer().getJSONObject("error");
        assertEquals("no internet connection", error.getString("message"));
        assertTrue(server.requests.isEmpty());
    }
}

/*
 * Each test pays through the core payment service's doPayment from a blank caller activity, builds
 * whichever screen the call started from its intent, and reads the result string the checkout
 * fixture records from the callback. The fixture also owns the server and its record of requests;
 * a fresh fixture is made for each test and its server is stopped afterwards. Card and EMI card
 * payments go through the modal screen to an OTP sheet whose field, submit, resend, cancel and
 * bank-page controls are pressed directly. Waits poll conditions on the main looper, because
 * server replies come back on other threads.
 */
package com.cashfree.pg.core.api.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.emicard.CFEMICard;
import com.cashfree.pg.core.api.emicard.CFEMICardPayment;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.CheckoutFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The core SDK's doPayment against the server stand-in: web checkout, the card's and EMI card's OTP sheet, the bank page's verification, a refused payment type. */
@RunWith(RobolectricTestRunner.class)
public class CorePaymentScreensTest {
    /**
     * New for each test, so no server state or recorded result carries over between tests.
     */
    private CheckoutFixture checkout;
    /**
     * A bare activity that only makes the doPayment call; the screens it starts are read back from
     * its shadow.
     */
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        checkout = new CheckoutFixture();
        caller = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        // Stops the fixture's server after every test, even one that failed.
        checkout.server.stop();
    }

    /**
     * doPayment is given the fixture as the callback, so every outcome appears in
     * checkout.result().
     */
    private Intent pay(CFPayment payment) {
        CFCorePaymentGatewayService.getInstance().doPayment(caller, payment, checkout);
        // Null when doPayment started no screen, as with the refused payment type.
        return shadowOf(caller).getNextStartedActivity();
    }

    private static CFSession session() throws Exception {
        // session_1 and order_1 are the ids that the server approvals and the expected result
        // strings refer to.
        return new CFSession.CFSessionBuilder().setPaymentSessionID("session_1").setOrderId("order_1").build();
    }

    /** The web checkout page, loaded; returns the activity, which is the page's "Android" bridge. */
    private CashfreeWebCheckoutActivity openWebCheckout() throws Exception {
        CashfreeWebCheckoutActivity activity = Robolectric.buildActivity(CashfreeWebCheckoutActivity.class,
                pay(new CFWebCheckoutPayment(session()))).setup().get();
        CFWebView page = activity.findViewById(R.id.cf_web_payment_view);
        // The base URL comes from a system property, so the check holds for whatever server
        // address the fixture configured.
        assertEquals(System.getProperty("cashfree.base.url") + "/checkout/web?payment_session_id=session_1",
                shadowOf(page).getLastLoadedUrl());
        // assertSame shows the activity registered itself as the bridge, not a separate object.
        assertSame(activity, shadowOf(page).getJavascriptInterface("Android"));
        return activity;
    }

    @Test
    public void webCheckoutApprovedByTheServerVerifies() throws Exception {
        checkout.server.approve("order_1");
        // The page's result is not taken at face value: the outcome depends on what the server
        // says about order_1.
        openWebCheckout().onPaymentResult("order_1");
        assertEquals("verify order_1", checkout.result());
    }

    @Test
    public void webCheckoutThatTheServerHasNotPaidFails() throws Exception {
        // With no approval the server still has order_1 pending, so the same page result becomes a
        // failure.
        openWebCheckout().onPaymentResult("order_1");
        assertEquals("failure order_1 payment is PENDING", checkout.result());
    }

    @Test
    public void backTellsThePageAndCancels() throws Exception {
        CashfreeWebCheckoutActivity activity = openWebCheckout();
        activity.onBackPressed();
        // Back first tells the page through a dispatched cf_payment_cancelled event, then reports
        // the cancel and finishes.
        assertEquals("window.dispatchEvent(new Event('cf_payment_cancelled'))",
                shadowOf((CFWebView) activity.findViewById(R.id.cf_web_payment_view)).getLastEvaluatedJavascript());
        assertEquals("failure order_1 payment has been cancelled", checkout.result());
        assertTrue(activity.isFinishing());
    }

    /** A new card paid from the SDK's own screen, until the server asks for its OTP. */
    private CFOTPBottomSheet openOtpSheet() throws Exception {
        // A fresh card with no saved token, so the request must carry the full card number checked
        // below.
        CFCard card = new CFCard.CFCardBuilder().setCardHolderName("Asha Rao").setCardNumber("4111111111111111")
                .setCardExpiryMonth("08").setCardExpiryYear("39").setCVV("123").build();
        return openOtpSheet(new CFCardPayment.CFCardPaymentBuilder().setSession(session()).setCard(card).build());
    }

    private CFOTPBottomSheet openOtpSheet(CFPayment payment) throws Exception {
        // The modal screen makes the payment request; the server's demand for an OTP is what
        // brings the sheet up.
        Robolectric.buildActivity(CFCoreModalActivity.class, pay(payment)).setup();
        CheckoutFixture.await(() -> ShadowDialog.getLatestDialog() instanceof CFOTPBottomSheet);
        CFOTPBottomSheet sheet = (CFOTPBottomSheet) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Play Integrity is unavailable here: the card goes without a token.
        assertFalse(checkout.lastRequest().has("integrity_token"));
        // Reads the request the server received last, the card payment itself.
        assertEquals("4111111111111111", checkout.lastRequest().getJSONObject("payment_method").getString("card_number"));
        return sheet;
    }

    private static void type(CFOTPBottomSheet sheet, String otp) {
        ((EditText) sheet.findViewById(R.id.et_otp)).setText(otp);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String message(CFOTPBottomSheet sheet) {
        return ((TextView) sheet.findViewById(R.id.tv_otp_message)).getText().toString();
    }

    @Test
    public void aWrongOtpIsRefusedOnTheSheetAndTheRightOnePays() throws Exception {
        checkout.server.approve("order_1");
        CFOTPBottomSheet sheet = openOtpSheet();
        assertEquals("OTP sent to the mobile number registered with the bank", message(sheet));
        String otp = checkout.server.otp("order_1");
        // One digit short; for a six-digit OTP this is five digits, and the submit button stays
        // disabled.
        type(sheet, otp.substring(1));
        assertFalse(sheet.findViewById(R.id.btn_submit_otp).isEnabled());
        // Full length but wrong: the first digit is replaced by a different one, so 123456 becomes
        // 023456 and 023456 becomes 123456.
        type(sheet, (otp.startsWith("0") ? "1" : "0") + otp.substring(1));
        sheet.findViewById(R.id.btn_submit_otp).performClick();
        // The server rejects the code and the sheet shows the error while staying open, with no
        // callback yet.
        CheckoutFixture.await(() -> message(sheet).equals("OTP is incorrect"));
        assertTrue(sheet.isShowing());
        assertTrue(checkout.results.isEmpty());

        // The right OTP pays, and since order_1 was approved the result is verify and the sheet
        // closes.
        type(sheet, otp);
        sheet.findViewById(R.id.btn_submit_otp).performClick();
        assertEquals("verify order_1", checkout.result());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void anEmiCardPaysWithItsBankAndTenure() throws Exception {
        checkout.server.approve("order_1");
        CFEMICard card = new CFEMICard.CFEMICardBuilder().setCardHolderName("Asha Rao").setCardNumber("4111111111111111")
                .setCardExpiryMonth("08").setCardExpiryYear("39").setCVV("123").setBankName("hdfc").setEMITenure(6).build();
        CFOTPBottomSheet sheet = openOtpSheet(new CFEMICardPayment.CFEMICardPaymentBuilder().setSession(session()).setCard(card).build());
        // The EMI card travels as payment mode EMI_CARD, with the bank name and the tenure of 6
        // inside payment_method.
        assertEquals("EMI_CARD", checkout.lastRequest().getString("payment_mode"));
        assertEquals("hdfc", checkout.lastRequest().getJSONObject("payment_method").getString("card_bank_name"));
        assertEquals(6, checkout.lastRequest().getJSONObject("payment_method").getInt("emi_tenure"));
        type(sheet, checkout.server.otp("order_1"));
        sheet.findViewById(R.id.btn_submit_otp).performClick();
        assertEquals("verify order_1", checkout.result());
    }

    @Test
    public void aDropCheckoutPaymentIsRefusedThroughTheCallback() throws Exception {
        // No screen is started for a drop checkout payment; the refusal goes straight to the
        // failure callback.
        assertNull(pay(new CFDropCheckoutPayment(session(), new CFTheme())));
        assertEquals("failure order_1 payment type is not supported", checkout.result());
        // The refusal happens before any request reaches the server.
        assertTrue(checkout.server.requests.isEmpty());
    }

    @Test
    public void aResentOtpReplacesTheFirst() throws Exception {
        CFOTPBottomSheet sheet = openOtpSheet();
        String first = checkout.server.otp("order_1");
        type(sheet, first);
        // Resending makes the server issue a new OTP and clears the field, which disables submit
        // again.
        sheet.findViewById(R.id.tv_resend_otp).performClick();
        CheckoutFixture.await(() -> message(sheet).equals("OTP sent again"));
        assertFalse(sheet.findViewById(R.id.btn_submit_otp).isEnabled());
        String second = checkout.server.otp("order_1");
        // The new code differs from the first, so the first one can no longer be used.
        assertNotEquals(first, second);

        type(sheet, second);
        sheet.findViewById(R.id.btn_submit_otp).performClick();
        // No test approved the order: the right OTP still leaves it unpaid.
        assertEquals("failure order_1 payment not authorised", checkout.result());
    }

    @Test
    public void cancelOnTheSheetCancels() throws Exception {
        // The cancel button gives the same cancelled failure as back does on the web checkout.
        openOtpSheet().findViewById(R.id.btn_cancel_otp).performClick();
        assertEquals("failure order_1 payment has been cancelled", checkout.result());
    }

    @Test
    public void theBankPageIsVerifiedByPollingUntilTheStatusIsFinal() throws Exception {
        CFOTPBottomSheet sheet = openOtpSheet();
        // The bank page link starts the native verification screen from the sheet's own activity,
        // whose shadow holds the intent.
        sheet.findViewById(R.id.tv_bank_page).performClick();
        CashfreeCoreNativeVerificationActivity activity = Robolectric.buildActivity(
                CashfreeCoreNativeVerificationActivity.class, shadowOf(sheet.activity).getNextStartedActivity()).setup().get();
        CFWebView page = activity.findViewById(R.id.cf_web_payment_view);
        // The bank page loaded is the authenticate URL for order_1 under the same base URL.
        assertEquals(System.getProperty("cashfree.base.url") + "/checkout/authenticate/order_1",
                shadowOf(page).getLastLoadedUrl());

        // The page claims success, but the screen keeps asking the server instead of trusting the
        // page.
        activity.onVerificationResult("order_1", "SUCCESS");
        // The server still has the payment PENDING: the polling goes on for 20 s.
        for (int poll = 0; poll < 4; poll++) {
            // Each step moves the main looper 5 s, the polling interval, and the 200 ms real sleep
            // lets that poll's reply come back; four steps make the 20 s.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            Thread.sleep(200);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Twenty seconds of pending replies produce no callback and do not close the screen.
        assertTrue(checkout.results.isEmpty());
        assertFalse(activity.isFinishing());

        checkout.server.approve("order_1");
        // Once the server approves, a later poll sees the final status, reports verify and
        // finishes the screen.
        assertEquals("verify order_1", checkout.result());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives CheckoutPlugin end to end under Robolectric. The test plays Dart over the app's
 * messenger: it opens the checkout with openCheckoutScreen, answers each generateHash call the way
 * the merchant's server would, and watches what the plugin sends back. A PayUGateway set up in
 * start serves the options and the quick-pay list and takes the posted payment; its URL is
 * published before MainActivity is built. Every call sent to Dart lands in received in order, and
 * the helpers wait on its last entry, so each test reads outcomes such as onPaymentSuccess,
 * onPaymentFailure, onError and onPaymentCancel from that list.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.payu.custombrowser.Bank;
import com.payu.ui.R;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.PaymentOptionFragment;
import com.ralrerel.payu_checkoutpro_flutter_example.DartSide;
import com.ralrerel.payu_checkoutpro_flutter_example.MainActivity;

import gateway.PayUGateway;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckoutPluginTest {
    /**
     * One net-banking option; the quick-pay list names the same bank, so the first quick option is
     * HDFC.
     */
    private static final String OPTIONS = "[{\"type\":\"NB\",\"name\":\"Net Banking\",\"options\":[{\"bankName\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFC\"}]}]";
    private PayUGateway gateway;
    private MainActivity main;
    private DartSide dart;
    /**
     * Each call is stored as its method name, a space and its arguments, in the order it arrived.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * Holds only the argument maps of generateHash calls, in order: index 0 is the options hash
     * and index 1 is the first payment hash.
     */
    private final List<Map<String, String>> hashRequests = new ArrayList<>();

    @Before
    public void start() throws Exception {
        gateway = new PayUGateway();
        gateway.setPaymentOptions(OPTIONS);
        // Must match the salt1 that answerHash signs with.
        gateway.setSalt("salt1");
        gateway.setQuickPay("[{\"order\":\"1\",\"name\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFC\"}]");
        // Set before any activity is built.
        System.setProperty("payu.gateway", gateway.url());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new DartSide(main);
        // The handler runs on the Dart side of the messenger and answers every call with null, so
        // the native side is not left waiting for a reply.
        new MethodChannel(dart.messenger, CheckoutPlugin.CHANNEL).setMethodCallHandler((call, result) -> {
            if (call.method.equals("generateHash")) hashRequests.add(call.arguments());
            received.add(call.method + " " + call.arguments);
            result.success(null);
        });
    }

    @After
    public void stop() {
        gateway.stop();
    }

    /** Opens the checkout from Dart, with the retry budget and exit confirmation given. */
    private CheckoutActivity open(int retries, boolean confirmExit) {
        // Dart's camelCase keys; userCredential shows up in the options hash string checked below.
        Map<String, Object> params = new HashMap<>();
        String[][] values = {{"key", "mkey"}, {"transactionId", "txn1"}, {"amount", "10.00"}, {"productInfo", "Book"},
            {"firstName", "Asha"}, {"email", "a@b.in"}, {"android_surl", "https://m.in/s"}, {"android_furl", "https://m.in/f"},
            {"userCredential", "mkey:asha"}, {"environment", "1"}};
        for (String[] value : values) params.put(value[0], value[1]);
        Map<String, Object> config = new HashMap<>();
        config.put("maxRetryLimit", retries);
        config.put("showExitConfirmationOnCheckoutScreen", confirmExit);
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("payUPaymentParams", params);
        arguments.put("payUCheckoutProConfig", config);
        dart.invoke(CheckoutPlugin.CHANNEL, "openCheckoutScreen", arguments);
        // The plugin starts CheckoutActivity from MainActivity, and Robolectric only records that
        // intent, so the activity is built from it here.
        return Robolectric.buildActivity(CheckoutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1,000 rounds of idling the main looper and sleeping 10 ms, about ten seconds, and
        // then it fails with the calls received so far as the message.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(received.toString(), condition.getAsBoolean());
    }

    private String last() {
        return received.get(received.size() - 1);
    }

    /** Waits for Dart to be asked for a hash, and answers it as the merchant's server would (or with hash, when given). */
    private void answerHash(String hashName, String hash) throws InterruptedException {
        // Waits for the latest call to be the generateHash for this name. A null hash signs the
        // request's string with salt1, while an empty hash lets a test provoke the error path.
        waitFor(() -> !received.isEmpty() && last().startsWith("generateHash") && last().contains("hashName=" + hashName));
        Map<String, String> answer = new HashMap<>();
        String hashString = hashRequests.get(hashRequests.size() - 1).get("hashString");
        answer.put(hashName, hash != null ? hash : PayUGateway.hash(hashString, "salt1"));
        dart.invoke(CheckoutPlugin.CHANNEL, "hashGenerated", answer);
    }

    private long pages(CheckoutActivity checkout) {
        // Counts the custom-browser Bank pages now among the checkout's fragments.
        return checkout.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Bank).count();
    }

    /** Taps the first quick option, once more while its payment page shows, and plays the page: posts to the gateway, hands on its answer. */
    private void pay(CheckoutActivity checkout) throws Exception {
        answerHash("payment_related_details_for_mobile_sdk", null);
        waitFor(() -> checkout.viewModel.paymentModes.getValue() != null);
        ((ViewGroup) checkout.findViewById(R.id.rv_quick_options)).getChildAt(0).performClick();
        // Each tap on the quick option raises its own payment_source hash request.
        answerHash("payment_source", null);
        waitFor(() -> pages(checkout) == 1);
        ((ViewGroup) checkout.findViewById(R.id.rv_quick_options)).getChildAt(0).performClick();
        answerHash("payment_source", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap, made while the page shows, must not open another page, and the count of
        // 1 confirms that.
        assertEquals(1, pages(checkout));
        Bank bank = (Bank) checkout.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Bank).findFirst().get();
        // Plays the page: it posts the form data to the page's post URL and hands the gateway's
        // JSON answer to onSuccess or onFailure according to the status field.
        HttpURLConnection connection = (HttpURLConnection) new URL(bank.config.getPostURL()).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bank.config.getPayuPostData().getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if ("success".equals(new JSONObject(answer).getString("status"))) bank.onSuccess(answer);
        else bank.onFailure(answer);
    }

    @Test
    public void hashIsAskedOfDartAndItsAnswerFetchesTheOptions() throws Exception {
        CheckoutActivity checkout = open(0, true);
        answerHash("payment_related_details_for_mobile_sdk", null);
        // The options hash string starts with the key, the hash name and the user credential,
        // joined by pipes.
        assertTrue(last().contains("hashString=mkey|payment_related_details_for_mobile_sdk|mkey:asha|"));
        waitFor(() -> checkout.viewModel.paymentModes.getValue() != null);
        assertEquals("HDFC Bank", checkout.viewModel.paymentModes.getValue().get(0).getOptionDetail().get(0).getBankName());
    }

    @Test
    public void errorsReachDart() throws Exception {
        open(0, true);
        // An empty hash answer reaches Dart through onError, which names the hash.
        answerHash("payment_related_details_for_mobile_sdk", "");
        waitFor(() -> received.stream().anyMatch(call -> call.startsWith("onError") && call.contains("errorMsg=payment_related_details_for_mobile_sdk Hash cannot be null or empty")));
        received.clear();
        // Params that hold only a key fail validation on transactionId, with code 102.
        dart.invoke(CheckoutPlugin.CHANNEL, "openCheckoutScreen", Map.of("payUPaymentParams", Map.of("key", "mkey")));
        waitFor(() -> received.stream().anyMatch(call -> call.contains("errorMsg=transactionId is missing") && call.contains("errorCode=102")));
    }

    @Test
    public void approvedPaymentReachesDartAsSuccess() throws Exception {
        gateway.approve("txn1");
        CheckoutActivity checkout = open(0, true);
        pay(checkout);
        waitFor(() -> last().startsWith("onPaymentSuccess"));
        assertTrue(last().contains("\"status\":\"success\""));
        // Index 1 is the payment hash: the six given fields followed by eleven empty ones. No salt
        // is in the string, because answerHash passes salt1 separately when signing.
        assertEquals("mkey|txn1|10.00|Book|Asha|a@b.in|||||||||||", hashRequests.get(1).get("hashString"));
        // A success closes the checkout.
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void unpaidPaymentRetriesWhileTheBudgetLastsThenFails() throws Exception {
        // With a retry budget of 1, the first unpaid attempt returns to the options fragment with
        // no page left, and the second attempt reaches Dart.
        CheckoutActivity checkout = open(1, true);
        pay(checkout);
        waitFor(() -> pages(checkout) == 0 && checkout.getSupportFragmentManager().getFragments().get(0) instanceof PaymentOptionFragment);
        pay(checkout);
        waitFor(() -> last().startsWith("onPaymentFailure"));
        assertTrue(last().contains("\"status\":\"failure\""));
        // Only the final outcome reaches Dart, and the retry fetched the options again, which
        // asked for their hash a second time.
        assertEquals(1, received.stream().filter(call -> call.startsWith("onPayment")).count());
        assertEquals(2, received.stream().filter(call -> call.contains("hashName=payment_related_details_for_mobile_sdk")).count());
    }

    @Test
    public void backKeyCancelsOrAsksToConfirm() throws Exception {
        CheckoutActivity confirming = open(0, true);
        // With confirmation on, the back key only shows a dialog; the cancel reaches Dart once
        // tvYes is tapped.
        confirming.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(received.stream().noneMatch(call -> call.startsWith("onPaymentCancel")));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        waitFor(() -> last().equals("onPaymentCancel {isTxnInitiated=false}"));
        assertTrue(confirming.isFinishing());
        received.clear();
        // With confirmation off, the back key cancels at once; isTxnInitiated is false because no
        // payment began.
        CheckoutActivity checkout = open(0, false);
        checkout.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> !received.isEmpty() && last().equals("onPaymentCancel {isTxnInitiated=false}"));
        assertTrue(checkout.isFinishing());
    }
}

package com.payu.ui.view.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.payu.custombrowser.Bank;
import com.payu.ui.R;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.activities.CheckoutActivity;
import com.ralrerel.payu_checkoutpro_flutter.CheckoutPlugin;
import com.ralrerel.payu_checkoutpro_flutter_example.DartSide;
import com.ralrerel.payu_checkoutpro_flutter_example.MainActivity;

import gateway.PayUGateway;

import io.flutter.plugin.common.MethodChannel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opens the com.payu checkout from Dart through MainActivity against the gateway stand-in, as the payu screen tests do. */
public abstract class PayUCheckoutTestBase {
    protected static final String TILES = "[{\"type\":\"UPI\",\"name\":\"UPI\",\"options\":[{\"bankName\":\"UPI\",\"pg\":\"UPI\",\"bankCode\":\"UPI\"}]},"
        + "{\"type\":\"BNPL\",\"name\":\"Pay Later\",\"options\":[{\"bankName\":\"LazyPay\",\"pg\":\"BNPL\",\"bankCode\":\"LAZYPAY\",\"imageURL\":\"%slazypay.png\"}]},"
        + "{\"type\":\"CARDS\",\"name\":\"Cards\",\"options\":[{\"bankName\":\"Cards\",\"pg\":\"CC\",\"bankCode\":\"CC\"}]}]";
    protected final List<String> received = new ArrayList<>();
    protected final Map<String, String> hashes = new HashMap<>();
    protected PayUGateway gateway;
    protected DartSide dart;

    @After
    public void stop() {
        gateway.stop();
        // The checkout's one progress dialog outlives a test whose gateway call is still out.
        ViewUtils.hideProgressDialog();
    }

    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(received.toString(), condition.getAsBoolean());
    }

    /** Taps Pay until it is heard: Pay lets one tap through a second, as a user taps again after a moment. */
    protected void tapPay(CheckoutActivity checkout, BooleanSupplier heard) throws InterruptedException {
        waitFor(() -> {
            if (!heard.getAsBoolean()) checkout.findViewById(R.id.btnPay).performClick();
            return heard.getAsBoolean();
        });
    }

    /** Opens the checkout from Dart with the user's quick-pay options, answers the hash, and waits for the options screen. */
    protected CheckoutActivity open(String quickPay) throws Exception {
        gateway = new PayUGateway();
        gateway.setPaymentOptions("[{\"type\":\"NB\",\"name\":\"Net Banking\",\"options\":[{\"bankName\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFB\"}]}]");
        gateway.setQuickPay(quickPay);
        return open(new HashMap<>(), new HashMap<>());
    }

    /** Opens the checkout from Dart (with extra params and config) against the gateway stand-in that the test set up. */
    protected CheckoutActivity open(Map<String, Object> additional, Map<String, Object> config) throws Exception {
        System.setProperty("payu.gateway", gateway.url());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new DartSide(main);
        new MethodChannel(dart.messenger, CheckoutPlugin.CHANNEL).setMethodCallHandler((call, result) -> {
            if (call.method.equals("generateHash")) {
                Map<String, String> request = call.arguments();
                hashes.put(request.get("hashName"), PayUGateway.hash(request.get("hashString"), ""));
            }
            received.add(call.method + " " + call.arguments);
            result.success(null);
        });
        Map<String, Object> params = new HashMap<>();
        String[][] values = {{"key", "mkey"}, {"transactionId", "txn1"}, {"amount", "10.00"}, {"productInfo", "Book"},
            {"firstName", "Asha"}, {"email", "a@b.in"}, {"phone", "9999988888"}, {"android_surl", "https://m.in/s"},
            {"android_furl", "https://m.in/f"}, {"userCredential", "mkey:asha"}, {"environment", "1"}};
        for (String[] value : values) params.put(value[0], value[1]);
        Map<String, Object> arguments = new HashMap<>();
        params.put("additionalParam", additional);
        arguments.put("payUPaymentParams", params);
        arguments.put("payUCheckoutProConfig", config);
        dart.invoke(CheckoutPlugin.CHANNEL, "openCheckoutScreen", arguments);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> received.stream().anyMatch(call -> call.contains("payment_related_details_for_mobile_sdk")));
        dart.invoke(CheckoutPlugin.CHANNEL, "hashGenerated", Collections.singletonMap("payment_related_details_for_mobile_sdk",
            PayUGateway.hash("mkey|payment_related_details_for_mobile_sdk|mkey:asha|", "")));
        waitFor(() -> checkout.findViewById(R.id.rv_quick_options) != null);
        return checkout;
    }

    /** Opens the checkout with the recommended tiles on (and the merchant's offer keys, when given), answering the options' hash. */
    protected CheckoutActivity openTiles(String offerKeys) throws Exception {
        if (gateway == null) gateway = new PayUGateway();
        return openTiles(String.format(TILES, gateway.url()), offerKeys, 3);
    }

    /** Opens the checkout with the recommended tiles of the merchant's options (JSON), waiting for count tiles. */
    protected CheckoutActivity openTiles(String tiles, String offerKeys, int count) throws Exception {
        if (gateway == null) gateway = new PayUGateway();
        gateway.setPaymentOptions(tiles);
        Map<String, Object> additional = new HashMap<>();
        if (offerKeys != null) additional.put("offerKeys", offerKeys);
        Map<String, Object> config = new HashMap<>();
        config.put("enableREOptions", true);
        CheckoutActivity checkout = open(additional, config);
        answerHash("payment_related_details_for_mobile_sdk");
        waitFor(() -> checkout.findViewById(R.id.rvrecommendedoptions) != null
            && ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildCount() == count);
        return checkout;
    }

    protected void answerHash(String hashName) throws InterruptedException {
        waitFor(() -> hashes.containsKey(hashName));
        dart.invoke(CheckoutPlugin.CHANNEL, "hashGenerated", Collections.singletonMap(hashName, hashes.remove(hashName)));
    }

    /** Taps the recommended tile at position and returns the sheet that it opens. */
    protected Dialog tapTile(CheckoutActivity checkout, int position) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        ((ViewGroup) checkout.findViewById(R.id.rvrecommendedoptions)).getChildAt(position).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The payment page that the checkout opened, once it shows. */
    protected Bank page(CheckoutActivity checkout) throws InterruptedException {
        waitFor(() -> checkout.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Bank));
        return (Bank) checkout.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Bank).findFirst().get();
    }

    /** Posts the payment page to the gateway stand-in and hands its answer (paid or not) to the page; returns what was posted. */
    protected String payOnPage(CheckoutActivity checkout) throws Exception {
        Bank bank = page(checkout);
        HttpURLConnection connection = (HttpURLConnection) new URL(bank.config.getPostURL()).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bank.config.getPayuPostData().getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (answer.contains("\"status\":\"success\"")) bank.onSuccess(answer);
        else bank.onFailure(answer);
        return bank.config.getPayuPostData();
    }

}

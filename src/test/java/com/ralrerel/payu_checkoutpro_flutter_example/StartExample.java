/*
 * Plays both Dart and the merchant against the app's plugins under Robolectric, printing each step
 * instead of asserting. run toggles the wakelock plugin over its message channels and then walks a
 * PayU checkout, opened from Dart, through two unpaid attempts. It goes on to initialise the
 * com.cashfree SDK, run its drop-in checkout, a UPI subscription and two core payments, and it
 * ends with PayU OTP assist. The PayU checkout's steps share answerHash and waitFor: a channel
 * handler files each hash request by name in a map, and answerHash waits for that entry, removes
 * it and sends the signed answer back. Each part that uses a gateway or server creates its own and
 * stops it at the end.
 */
package com.ralrerel.payu_checkoutpro_flutter_example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cashfree.pg.cf_analytics.AnalyticsService;
import com.cashfree.pg.cf_analytics.UncaughtExceptionReporter;
import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.image_caching.ImageCacheService;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.CheckoutFixture;
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutDialog;
import com.payu.custombrowser.Bank;
import com.payu.ui.R;
import com.payu.ui.view.activities.CheckoutActivity;
import com.ralrerel.payu_checkoutpro_flutter.CheckoutPlugin;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus;
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus.CFSubscriptionEvents;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpiPayment;
import com.cashfree.pg.core.api.ui.CFSubsCoreUpiPaymentActivity;
import com.cashfree.pg.core.api.ui.dialog.PVSubscriptionBottomSheetDialog;
import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.ui.CFCoreModalActivity;
import com.cashfree.pg.core.api.ui.CashfreeWebCheckoutActivity;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;
import org.robolectric.shadows.ShadowDialog;
import servers.CashfreeServer;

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
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.payu.otpassist.Merchant;
import com.payu.otpassist.PayUOtpAssist;
import com.payu.otpassist.PayUOtpAssistActivity;
import com.payu.otpassist.PayUOtpAssistConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import servers.PayUOtpGateway;
import unnamed.ToggleMessage;
import unnamed.ValueCodec;

/**
 * The start example: plays the Dart side of the app. It launches MainActivity, sends method calls to the
 * plugins over the messenger, and prints each answer and each call that comes back to Dart.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /**
     * Prefix of the wakelock plugin's channel names; each call appends the method name to it to
     * form the channel.
     */
    private static final String WAKELOCK = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";

    @Test
    public void run() throws Exception {
        // One MainActivity serves every part of the run, as the caller or as the host of the
        // messenger.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartSide dart = new DartSide(activity);
        ValueCodec codec = new ValueCodec();

        System.out.println("== wakelock ==");
        // dart.send returns only a reply given before it returns, and null otherwise; calling
        // isEnabled after each toggle shows whether the state took.
        System.out.println("toggle(true)  -> " + dart.send(WAKELOCK + "toggle", codec, Collections.singletonList(new ToggleMessage(true))));
        System.out.println("isEnabled     -> " + dart.send(WAKELOCK + "isEnabled", codec, null));
        System.out.println("toggle(false) -> " + dart.send(WAKELOCK + "toggle", codec, Collections.singletonList(new ToggleMessage(false))));
        System.out.println("isEnabled     -> " + dart.send(WAKELOCK + "isEnabled", codec, null));
        // The parts run in this order on the same activity, and each prints its own heading.
        checkout(activity, dart);
        cashfreeInit(activity);
        cashfreeCheckout(activity);
        subscription(activity);
        corePayment(activity);
        otpAssist(activity);
    }

    /**
     * Opens the checkout from Dart with a merchant's options held by the gateway stand-in, answers the
     * hashes that Dart is asked for, prints the options screen, pays with the first option (unpaid, as
     * only a test approves a payment) and prints every call that reaches Dart.
     */
    private static void checkout(MainActivity activity, DartSide dart) throws Exception {
        System.out.println("== checkout ==");
        PayUGateway gateway = new PayUGateway();
        gateway.setPaymentOptions("[{\"type\":\"NB\",\"name\":\"Net Banking\",\"options\":["
            + "{\"bankName\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFC\"},{\"bankName\":\"ICICI Bank\",\"pg\":\"NB\",\"bankCode\":\"ICIB\"}]},"
            + "{\"type\":\"UPI\",\"name\":\"UPI\",\"options\":[{\"bankName\":\"UPI\",\"pg\":\"UPI\",\"bankCode\":\"UPI\"}]}]");
        // The quick-pay entries are listed with order 2 before order 1, so the printed quick
        // options show the order the screen gives them.
        gateway.setQuickPay("[{\"order\":\"2\",\"name\":\"ICICI Bank\",\"pg\":\"NB\",\"bankCode\":\"ICIB\"},"
            + "{\"order\":\"1\",\"name\":\"HDFC Bank\",\"pg\":\"NB\",\"bankCode\":\"HDFC\"}]");
        gateway.setSalt("salt1");
        System.setProperty("payu.gateway", gateway.url());
        List<String> received = new ArrayList<>();
        Map<String, String> hashes = new HashMap<>();
        // Records each call's name and, for generateHash, signs its hashString with salt1 and
        // stores the result in hashes under its hashName, where answerHash picks it up; every call
        // is answered with null.
        new MethodChannel(dart.messenger, CheckoutPlugin.CHANNEL).setMethodCallHandler((call, result) -> {
            System.out.println("Dart <- " + call.method + " " + call.arguments);
            received.add(call.method);
            if (call.method.equals("generateHash")) {
                Map<String, String> request = call.arguments();
                hashes.put(request.get("hashName"), PayUGateway.hash(request.get("hashString"), "salt1"));
            }
            result.success(null);
        });
        Map<String, Object> params = new HashMap<>();
        String[][] values = {{"key", "mkey"}, {"transactionId", "txn1001"}, {"amount", "249.00"}, {"productInfo", "Book"},
            {"firstName", "Asha"}, {"email", "asha@example.in"}, {"phone", "9999988888"}, {"android_surl", "https://merchant.example/success"},
            {"android_furl", "https://merchant.example/failure"}, {"userCredential", "mkey:asha"}, {"environment", "1"}};
        for (String[] value : values) params.put(value[0], value[1]);
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("payUPaymentParams", params);
        Map<String, Object> config = new HashMap<>();
        config.put("merchantName", "Book Shop");
        // With a retry budget of 1, the first unpaid attempt brings the options back and the
        // second reaches Dart as onPaymentFailure.
        config.put("maxRetryLimit", 1);
        // Turns on the recommended tiles that payWithUpiTile prints and taps.
        config.put("enableREOptions", true);
        arguments.put("payUCheckoutProConfig", config);
        System.out.println("openCheckoutScreen -> " + dart.invoke(CheckoutPlugin.CHANNEL, "openCheckoutScreen", arguments));
        // Robolectric records the activity the plugin started, so the checkout is built from that
        // intent.
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        answerHash(dart, hashes, "payment_related_details_for_mobile_sdk");
        waitFor(() -> checkout.viewModel.paymentModes.getValue() != null);
        System.out.println("-- options screen --");
        printOptionsScreen(checkout);
        System.out.println("  quick option 1 tapped");
        ((ViewGroup) checkout.findViewById(R.id.rv_quick_options)).getChildAt(0).performClick();
        // The quick option's payment raises the payment_source hash.
        answerHash(dart, hashes, "payment_source");
        waitFor(() -> checkout.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Bank));
        Bank bank = (Bank) checkout.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Bank).findFirst().get();
        System.out.println("payment page posts to " + bank.config.getPostURL());
        // Plays the payment page by posting its form to its post URL; whatever the answer says, it
        // goes to onFailure, so this attempt counts as failed.
        HttpURLConnection connection = (HttpURLConnection) new URL(bank.config.getPostURL()).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bank.config.getPayuPostData().getBytes(StandardCharsets.UTF_8));
        }
        bank.onFailure(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        System.out.println("-- options again, for a retry --");
        // The retry fetches the options again and raises the options hash a second time.
        // answerHash removed the first entry, so it waits for this new request instead of reusing
        // the old answer.
        answerHash(dart, hashes, "payment_related_details_for_mobile_sdk");
        payWithUpiTile(checkout, dart, hashes);
        // The second failure uses up the budget and reaches Dart.
        waitFor(() -> received.contains("onPaymentFailure"));
        gateway.stop();
    }

    /** Prints the recommended tiles, taps the UPI tile, prints its sheet and pays with a UPI id through it (unpaid). */
    private static void payWithUpiTile(CheckoutActivity checkout, DartSide dart, Map<String, String> hashes) throws Exception {
        ViewGroup tiles = checkout.findViewById(R.id.rvrecommendedoptions);
        waitFor(() -> tiles.getChildCount() > 0);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            System.out.println("  tile " + (i + 1) + ": " + ((TextView) tiles.getChildAt(i).findViewById(R.id.tvPaymentOptionName)).getText());
        }
        System.out.println("  tile 2 tapped");
        // Tile 2 is index 1; its sheet opens as a dialog and is found as the latest one.
        tiles.getChildAt(1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView proceed = sheet.findViewById(R.id.btnProceed);
        EditText vpa = sheet.findViewById(R.id.etPhoneAndUPI);
        System.out.println("sheet: " + ((TextView) sheet.findViewById(R.id.tvSheetTitle)).getText() + ", field [" + vpa.getHint()
            + "], [" + ((TextView) sheet.findViewById(R.id.btnVerify)).getText() + "], [" + proceed.getText() + "] "
            + (proceed.isEnabled() ? "enabled" : "disabled"));
        // The id asha has no handle and asha@okbank has one; each is verified in turn, and the
        // error and the proceed button's state are printed.
        for (String id : new String[] {"asha", "asha@okbank"}) {
            vpa.setText(id);
            sheet.findViewById(R.id.btnVerify).performClick();
            TextView error = sheet.findViewById(R.id.tvVerifyError);
            // The error text is printed only while it is visible.
            System.out.println("  UPI id " + id + " verified -> " + (error.getVisibility() == View.VISIBLE ? error.getText() + ", " : "")
                + "[" + proceed.getText() + "] " + (proceed.isEnabled() ? "enabled" : "disabled"));
        }
        proceed.performClick();
        // Proceeding raises the payment_source hash, just as the quick option did.
        answerHash(dart, hashes, "payment_source");
        waitFor(() -> checkout.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Bank));
        Bank bank = (Bank) checkout.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Bank).findFirst().get();
        // The regex keeps only the vpa pair, so a&vpa=x&b prints as vpa=x. The greedy leading .*
        // picks the last &vpa=, and when there is none the whole post data is printed.
        System.out.println("payment page, under the toolbar " + ((TextView) bank.getView().findViewById(R.id.tvPayText)).getText()
            + ", posts " + bank.config.getPayuPostData().replaceAll(".*&(vpa=[^&]*).*", "$1"));
        HttpURLConnection connection = (HttpURLConnection) new URL(bank.config.getPostURL()).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bank.config.getPayuPostData().getBytes(StandardCharsets.UTF_8));
        }
        // Unpaid again: the answer goes to onFailure.
        bank.onFailure(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Prints the saved-options section and the quick options with their logos, before and after "View all". */
    private static void printOptionsScreen(CheckoutActivity checkout) {
        // The saved-options section and the vault row are printed with whether each shows; the
        // vault row's number is read even while it is hidden.
        View savedSection = checkout.findViewById(R.id.llSavedOptionsGlobalVaultResult);
        System.out.println("saved options" + (savedSection.getVisibility() == View.VISIBLE ? " (shown)" : " (hidden)")
            + ", vault row of " + ((TextView) checkout.findViewById(R.id.tvGlobalVaultPhoneNumber)).getText()
            + (checkout.findViewById(R.id.phonesettinglayout).isShown() ? " (shown)" : " (hidden until a login)"));
        ViewGroup quickOptions = checkout.findViewById(R.id.rv_quick_options);
        TextView viewAll = checkout.findViewById(R.id.tvViewAll);
        // Two passes: the quick options as first shown, then again after tapping View all; the
        // loop ends early when View all is not visible.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < quickOptions.getChildCount(); i++) {
                View item = quickOptions.getChildAt(i);
                ImageView logo = item.findViewById(R.id.ivQuickOptionIcon);
                // Robolectric's shadow bitmap tells which resource a bitmap was decoded from,
                // which gives the logo's entry name; the drawable must be a BitmapDrawable, or the
                // cast fails.
                int logoId = shadowOf(((BitmapDrawable) logo.getDrawable()).getBitmap()).getCreatedFromResId();
                System.out.println("  quick option " + (i + 1) + ": " + ((TextView) item.findViewById(R.id.tvQuickOptionName)).getText()
                    + ", logo " + item.getResources().getResourceEntryName(logoId));
            }
            if (viewAll.getVisibility() != View.VISIBLE) break;
            System.out.println("  [" + viewAll.getText() + "] tapped");
            viewAll.performClick();
        }
    }

    /** Answers the hash that Dart was asked for, as the merchant's server makes it (sha512 with its salt). */
    private static void answerHash(DartSide dart, Map<String, String> hashes, String hashName) throws InterruptedException {
        // Waits for the handler to file this hash. This waitFor does not fail, so when its ten
        // seconds pass without the hash, remove returns null and null is sent as the answer.
        waitFor(() -> hashes.containsKey(hashName));
        // remove takes the entry out, so a later request under the same hash name waits for a
        // fresh signature.
        System.out.println("hashGenerated -> " + dart.invoke(CheckoutPlugin.CHANNEL, "hashGenerated",
            Collections.singletonMap(hashName, hashes.remove(hashName))));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The same bounded idle-and-sleep loop as the tests use, about ten seconds, except that it
        // returns quietly when the condition never holds.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The com.cashfree drop-in checkout from its public call: the quick checkout of the methods the
     * customer used before ("show others" leaves it), its sections, then a UPI collect payment.
     */
    private static void cashfreeCheckout(MainActivity caller) throws Exception {
        CheckoutFixture checkout = new CheckoutFixture();
        // Two earlier methods for the quick checkout: a UPI collect id and a wallet that comes
        // with a phone number.
        checkout.checkout.put("quick_checkout", new org.json.JSONArray()
                .put(new org.json.JSONObject().put("payment_mode", "UPI_COLLECT").put("name", "UPI").put("id", "ashakumari@okbank"))
                .put(new org.json.JSONObject().put("payment_mode", "WALLET").put("name", "Paytm").put("id", "paytm")
                        .put("phone", "9876543210")));
        CashfreeNativeCheckoutActivity activity = checkout.open(caller);
        System.out.println("== com.cashfree drop-in checkout ==");
        // The activity opens the quick checkout as its active dialog.
        QuickCheckoutDialog quick = (QuickCheckoutDialog) activity.activeDialog;
        System.out.println("quick checkout -> " + quick.titleView.getText() + ": " + quick.messageView.getText());
        // Each row prints its radio state as (o) or ( ), then its name and payment id, and its
        // mode only while that view is visible.
        for (int row = 0; row < quick.appList.getChildCount(); row++) {
            View item = quick.appList.getChildAt(row);
            System.out.println("  " + (((android.widget.CompoundButton) item.findViewById(ViewIds.rb_quick_checkout)).isChecked() ? "(o) " : "( ) ")
                    + ((TextView) item.findViewById(ViewIds.app_name)).getText() + " "
                    + ((TextView) item.findViewById(ViewIds.tv_payment_no)).getText()
                    + (item.findViewById(ViewIds.app_mode).getVisibility() == View.VISIBLE ? " " + ((TextView) item.findViewById(ViewIds.app_mode)).getText() : ""));
        }
        System.out.println("  [" + quick.payButton.getText() + "] [" + quick.showOthersView.getText() + "]");
        // Show others leaves the quick checkout for the full screen, whose section titles are
        // printed next.
        quick.showOthersView.performClick();
        for (int id : new int[]{ViewIds.tv_tokenize_cards, ViewIds.tv_upi, ViewIds.tv_card, ViewIds.tv_emi, ViewIds.tv_nb,
                ViewIds.tv_wallet, ViewIds.tv_paylater}) {
            System.out.println("section -> " + ((TextView) activity.findViewById(id)).getText());
        }
        System.out.println("pay button -> " + ((TextView) activity.findViewById(ViewIds.btn_card)).getText());
        // Choosing the UPI mode, typing the id and tapping pay makes a UPI collect request, and
        // the fixture's result shows how it ended.
        activity.findViewById(ViewIds.rl_upi_payment_mode).performClick();
        ((TextView) activity.findViewById(ViewIds.tie_upi_vpa)).setText("asha@okbank");
        activity.findViewById(ViewIds.btn_upi).performClick();
        System.out.println("UPI collect asha@okbank -> " + checkout.result());
        checkout.server.stop();
    }

    /** The com.cashfree SDK's init: crash reporting for the session, the analytics store and the image cache. */
    private static void cashfreeInit(MainActivity activity) {
        // After init, the prints read the SDK's singletons: the reporter's session id, whether
        // crash storing is on, how many crashes are stored under the session, and the image
        // cache's database name.
        CFPaymentService.init(activity, "example_session");
        System.out.println("== com.cashfree init ==");
        System.out.println("crash reporter session -> " + UncaughtExceptionReporter.InstanceHolder.INSTANCE.sessionId
            + ", storing crashes (manifest meta-data) -> " + AnalyticsService.instance.reportingEnabled);
        System.out.println("stored crashes         -> " + AnalyticsService.instance.store.queryExceptions("example_session").size());
        System.out.println("image cache            -> " + ImageCacheService.instance.database.getDatabaseName());
    }

    /** A com.cashfree subscription through a UPI app, against the payment-server stand-in. */
    private static void subscription(Activity activity) throws Exception {
        System.out.println("== com.cashfree subscription (UPI intent, PRODUCTION) ==");
        // Events from the subscription bus are queued here so the outcome can be awaited after the
        // sheet is cancelled.
        BlockingQueue<CFSubscriptionEvents> events = new LinkedBlockingQueue<>();
        CFSubscriptionEventBus.getInstance().subscribe(events::add);
        CashfreeServer server = new CashfreeServer();
        try {
            // Registers on the server the session and subscription that the CFSession below names.
            server.addSubscription("session_42", "sub_42");
            CFSession session = new CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID("session_42").setOrderId("sub_42").build();
            CFCorePaymentGatewayService.getInstance().doSubscriptionPayment(activity, new CFSubsUpiPayment(session,
                    new CFSubsUpi("com.example.upi"), new CFTheme("#1B5E20", "#FFFFFF", "#1B5E20", "#FFFFFF", "#212121")));
            Intent screen;
            // Polls until the SDK has started a screen; this loop has no time limit.
            while ((screen = shadowOf(activity.getApplication()).getNextStartedActivity()) == null) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            System.out.println("screen opened   -> " + screen.getComponent().getShortClassName());
            // The UPI screen launches an app for a result; receiveResult then hands back RESULT_OK
            // with no data.
            Activity upi = Robolectric.buildActivity(CFSubsCoreUpiPaymentActivity.class, screen).setup().get();
            Intent upiApp = shadowOf(upi).getNextStartedActivityForResult().intent;
            System.out.println("UPI app opened  -> " + upiApp.getDataString() + " in " + upiApp.getPackage());
            shadowOf(upi).receiveResult(upiApp, Activity.RESULT_OK, null);
            android.app.Dialog sheet;
            // Waits, again with no limit, until the latest dialog is the verification sheet.
            while (!((sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()) instanceof PVSubscriptionBottomSheetDialog)) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            System.out.println("still pending   -> the verification sheet polls: "
                    + ((TextView) sheet.findViewById(com.cashfree.pg.core.R.id.tv_message)).getText() + " "
                    + ((TextView) sheet.findViewById(com.cashfree.pg.core.R.id.tv_time)).getText() + "; the customer cancels it");
            sheet.findViewById(com.cashfree.pg.core.R.id.btn_cancel).performClick();
            // poll waits up to 10 seconds for the event that follows the cancel and returns null
            // if none arrives.
            CFSubscriptionEvents event = events.poll(10, TimeUnit.SECONDS);
            System.out.println("subscriber gets -> " + event.getType() + " " + event.getResponse().getSubscriptionId()
                    + " (status " + CFPersistence.getInstance().getStatus() + ": unpaid, as no test approved it)");
        } finally {
            // Stops the server even when a step throws.
            server.stop();
        }
    }

    /**
     * The com.cashfree core SDK's doPayment: a card payment whose OTP the server asks for on the SDK's
     * sheet, then a web checkout whose page answers; both unpaid, as no test approves the order.
     */
    private static void corePayment(MainActivity caller) throws Exception {
        System.out.println("== com.cashfree core doPayment ==");
        CheckoutFixture checkout = new CheckoutFixture();
        CFSession session = new CFSession.CFSessionBuilder().setPaymentSessionID("session_1").setOrderId("order_1").build();
        CFCard card = new CFCard.CFCardBuilder().setCardHolderName("Asha Rao").setCardNumber("4111111111111111")
                .setCardExpiryMonth("08").setCardExpiryYear("39").setCVV("123").build();
        // The fixture is passed as the third argument of doPayment, and the SDK then starts
        // CFCoreModalActivity, which is built from its intent.
        CFCorePaymentGatewayService.getInstance().doPayment(caller,
                new CFCardPayment.CFCardPaymentBuilder().setSession(session).setCard(card).build(), checkout);
        Robolectric.buildActivity(CFCoreModalActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        CheckoutFixture.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The OTP typed next is the one the server hands out for order_1.
        System.out.println("OTP sheet       -> " + ((TextView) sheet.findViewById(com.cashfree.pg.core.R.id.tv_otp_message)).getText());
        ((TextView) sheet.findViewById(com.cashfree.pg.core.R.id.et_otp)).setText(checkout.server.otp("order_1"));
        // Runs the main-thread work queued by entering the text before the submit tap.
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(com.cashfree.pg.core.R.id.btn_submit_otp).performClick();
        System.out.println("OTP submitted   -> " + checkout.result());
        // Clears the earlier results, so the next result() reflects the web checkout.
        checkout.results.clear();

        CFCorePaymentGatewayService.getInstance().doPayment(caller, new CFWebCheckoutPayment(session), checkout);
        CashfreeWebCheckoutActivity web = Robolectric.buildActivity(CashfreeWebCheckoutActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Prints the URL the web view last loaded, read through Robolectric's WebView shadow.
        System.out.println("web checkout    -> " + shadowOf((android.webkit.WebView) web.findViewById(
                com.cashfree.pg.core.R.id.cf_web_payment_view)).getLastLoadedUrl());
        // Acts as the page reporting order_1's outcome to the activity.
        web.onPaymentResult("order_1");
        System.out.println("page answered   -> " + checkout.result());
        checkout.server.stop();
    }

    /** OTP assist, as a merchant's card payment starts it: the OTP screen, then the OTP submitted. */
    private void otpAssist(MainActivity merchantActivity) throws Exception {
        System.out.println("== OTP assist ==");
        PayUOtpGateway gateway = new PayUOtpGateway();
        Merchant merchant = new Merchant();
        PayUOtpAssistConfig config = new PayUOtpAssistConfig();
        // The merchant's card payment as form-encoded post data, which OTP assist starts from.
        config.setPostData("key=mkey&txnid=ex1&amount=10.00&productinfo=book&firstname=Asha&email=a@b.in&pg=CC&ccnum=5123456789012346&ccvv=123&ccexpmon=05&ccexpyr=2030&hash=h");
        PayUOtpAssist.open(merchantActivity, merchant, config);
        // Built from the intent that PayUOtpAssist.open started.
        PayUOtpAssistActivity screen = Robolectric.buildActivity(PayUOtpAssistActivity.class,
                Shadows.shadowOf(merchantActivity).getNextStartedActivity()).setup().get();
        TextView otp = screen.findViewById(R.id.etOtp);
        // Up to 500 rounds of 10 ms, about five seconds, ending once the OTP field shows and the
        // merchant has heard a failure.
        for (int i = 0; i < 500 && (otp.getVisibility() != View.VISIBLE || !merchant.heard.contains("failure")); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            // The OTP is entered only while the field shows and is empty, so it is submitted once
            // unless the screen clears the field.
            if (otp.getVisibility() == View.VISIBLE && otp.getText().length() == 0) {
                System.out.println("OTP screen    -> " + ((TextView) screen.findViewById(R.id.tvStatus)).getText()
                        + " | " + ((TextView) screen.findViewById(R.id.tvProgress)).getText() + " | [" + otp.getHint() + "] ["
                        + ((TextView) screen.findViewById(R.id.btnSubmit)).getText() + "] [" + ((TextView) screen.findViewById(R.id.btnResend)).getText() + "]");
                // The gateway's otp is the code it expects.
                otp.setText(gateway.otp);
                screen.findViewById(R.id.btnSubmit).performClick();
            }
        }
        System.out.println("merchant heard -> " + merchant.heard);
        gateway.stop();
    }
}

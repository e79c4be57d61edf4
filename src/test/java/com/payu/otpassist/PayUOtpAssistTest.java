/*
 * Drives the OTP assist flow end to end under Robolectric against a local gateway server. The open
 * helper starts the flow from a host activity and builds the launched PayUOtpAssistActivity. The
 * await helpers pump the main looper until a condition holds. Merchant records callbacks and signs
 * hashes, and the gateway records each request line and can be set to approve a transaction, time
 * out, report non-enrolment or serve a bank page instead of the native OTP screen. TxnStatusApi
 * keeps its hash, timer and counters in statics that outlive a flow, so tests reset them and run
 * poll tasks by hand.
 */
package com.payu.otpassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.browser.customtabs.m;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.payu.checkoutpro.parser.PayUConfigHolder;
import com.payu.otpassist.apis.TxnStatusApi;
import com.payu.otpassist.apis.TxnStatusPollTask;
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import servers.PayUOtpGateway;

/** Each job started from PayUOtpAssist.open / openSeamless against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayUOtpAssistTest {
    /**
     * The txnid is filled in by String.format. The surl carries its own query string, which the
     * initiate test expects to reach the gateway as written.
     */
    private static final String POST = "key=mkey&txnid=%s&amount=10.00&productinfo=book&firstname=Asha&email=a@b.in&pg=CC&ccnum=5123456789012346&ccvv=123&ccexpmon=05&ccexpyr=2030&hash=h&surl=https://shop.example/ok?order=7";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Merchant merchant = new Merchant();
    private final PayUOtpAssistConfig config = new PayUOtpAssistConfig();
    private PayUOtpGateway gateway;
    private ActivityController<PayUOtpAssistActivity> controller;

    @Before
    public void setUp() throws Exception {
        gateway = new PayUOtpGateway();
        // The hash is static and must start null, because the production test waits for it to
        // become non-null.
        TxnStatusApi.hash = null;
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    /**
     * Robolectric only records the intent that open starts, so the next started activity is built
     * here. It is kept in controller for later newIntent calls.
     */
    private PayUOtpAssistActivity open(String txnid) throws Exception {
        config.setPostData(String.format(POST, txnid));
        PayUOtpAssist.open(Robolectric.buildActivity(FragmentActivity.class).setup().get(), merchant, config);
        controller = Robolectric.buildActivity(PayUOtpAssistActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        await(done, 500);
    }

    /**
     * Each round idles the main looper, then sleeps 10 ms so background network calls can post
     * back. 500 tries allow about five seconds, and the final assert fails the test if the
     * condition never held.
     */
    private static void await(BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private PayUOtpAssistActivity otpScreen(String txnid) throws Exception {
        PayUOtpAssistActivity activity = open(txnid);
        // The OTP field becomes visible once the initiate answer has been handled, so its
        // visibility marks the native screen as ready.
        await(() -> activity.findViewById(R.id.etOtp).getVisibility() == View.VISIBLE);
        return activity;
    }

    private void submit(PayUOtpAssistActivity activity, String otp) {
        ((TextView) activity.findViewById(R.id.etOtp)).setText(otp);
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void startShowsTheNativeOtpScreen() throws Exception {
        PayUOtpAssistActivity activity = otpScreen("t1");
        assertEquals("HDFC Bank creditcard", text(activity.getWindow().getDecorView(), R.id.tvStatus));
        assertEquals("Reading the OTP automatically…", text(activity.getWindow().getDecorView(), R.id.tvProgress));
        assertEquals("[initiate]", merchant.heard.toString());
        // The first recorded request is the initiate call. It must carry the s2s flow flag, the
        // otp_assist name and the merchant surl.
        String initiate = gateway.requests.get(0);
        assertTrue(initiate, initiate.startsWith("POST /test/_payment ") && initiate.contains("txn_s2s_flow=4")
                && initiate.contains("\"name\":\"otp_assist\"") && initiate.contains("surl=https://shop.example/ok?order=7"));
    }

    @Test
    public void initiateAnswersSuccessOrNotEnrolled() throws Exception {
        // Approving before open makes initiate answer with success, so the merchant hears success
        // without any OTP and the screen finishes.
        gateway.approve("t2");
        PayUOtpAssistActivity paid = open("t2");
        await(() -> merchant.heard.contains("success"));
        assertTrue(paid.isFinishing());
        // A card that is not enrolled gets failure from initiate instead of an OTP screen.
        gateway.enrollment = "Not Enrolled";
        open("t3");
        await(() -> merchant.heard.contains("failure"));
    }

    @Test
    public void startErrors() throws Exception {
        // Empty post data makes open throw before any activity starts.
        config.setPostData("");
        assertThrows(Exception.class, () -> PayUOtpAssist.open(app, merchant, config));
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the flow reports 1001. After the network is restored, a stopped
        // gateway gives 1002, and neither run leaves a request at the gateway.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open("t16");
        shadowOf(connectivity).setActiveNetworkInfo(online);
        gateway.stop();
        open("t17");
        await(() -> merchant.heard.size() == 2);
        assertEquals("[error 1001, error 1002]", merchant.heard.toString());
        assertTrue(gateway.requests.isEmpty());
    }

    @Test
    public void aGatewayTimeoutIsRetriedOnceThenReported() throws Exception {
        // One timeout plus its retry makes two requests and still reaches the OTP screen. Two
        // timeouts use up the single retry, report 1003 and add two more requests, for four in
        // all.
        gateway.timeouts = 1;
        otpScreen("t18");
        assertEquals(2, gateway.requests.size());
        gateway.timeouts = 2;
        open("t19");
        await(() -> merchant.heard.contains("error 1003"));
        assertEquals(4, gateway.requests.size());
    }

    @Test
    public void seamlessFragmentShowsTheOtpScreenInTheMerchantsActivity() throws Exception {
        config.setPostData(String.format(POST, "t4"));
        Fragment fragment = PayUOtpAssist.INSTANCE.openSeamless(app, merchant, config);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> fragment.getView().findViewById(R.id.etOtp).getVisibility() == View.VISIBLE);
        assertEquals("HDFC Bank creditcard", text(fragment.getView(), R.id.tvStatus));
        gateway.approve("t4");
        ((TextView) fragment.getView().findViewById(R.id.etOtp)).setText("123456");
        fragment.getView().findViewById(R.id.btnSubmit).performClick();
        await(() -> merchant.heard.contains("success") && host.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void wrongOtpShowsTheMessageResendCountsAndTheRightOtpPays() throws Exception {
        // With one resend allowed, the counter reaches 0 after that resend, and the button stays
        // disabled once the next wait is over.
        gateway.resends = 1;
        PayUOtpAssistActivity activity = otpScreen("t5");
        submit(activity, "000000");
        await(() -> text(activity.getWindow().getDecorView(), R.id.tvError).equals("Incorrect OTP, please try again"));
        // Advancing looper time by 15 seconds runs out the resend timer, so the button is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(activity.findViewById(R.id.btnResend).isEnabled());
        activity.findViewById(R.id.btnResend).performClick();
        await(() -> "Otp sent successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.viewModel.resendCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertFalse(activity.findViewById(R.id.btnResend).isEnabled());
        gateway.approve("t5");
        submit(activity, "123456");
        await(() -> merchant.heard.contains("success"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rightOtpOfAnUnapprovedPaymentFails() throws Exception {
        // The OTP goes through, but the gateway has not approved the transaction, so the merchant
        // hears failure and never success.
        submit(otpScreen("t6"), "123456");
        await(() -> merchant.heard.contains("failure"));
        assertFalse(merchant.heard.contains("success"));
    }

    @Test
    public void fallbackHandsTheBankPageToTheWebView() throws Exception {
        // With the native OTP screen off, the gateway may send an issuer URL. That URL goes to
        // shouldHandleFallback with MD, PaReq and a TermUrl pointing back at the local server. If
        // the URL is empty, the gateway sends raw ACS HTML instead, and the web view loads it as
        // data.
        gateway.nativeOtp = false;
        gateway.issuerUrl = "https://bank.example/acs";
        PayUOtpAssistActivity issuer = open("t7");
        await(() -> issuer.findViewById(R.id.webView).getVisibility() == View.VISIBLE);
        assertTrue(merchant.fallback.getIssuerPostData().matches("MD=md-ref1&PaReq=pareq-ref1&TermUrl=http://127.0.0.1:\\d+/test/term"));
        assertEquals("https://bank.example/acs", merchant.fallback.getIssuerUrl());
        gateway.issuerUrl = "";
        gateway.acsHtml = "<form action=\"https://bank.example/acs\"></form>";
        PayUOtpAssistActivity acs = open("t8");
        await(() -> acs.findViewById(R.id.webView).getVisibility() == View.VISIBLE);
        assertEquals(gateway.acsHtml, shadowOf((WebView) acs.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void secureWebViewPollsTheStatusAndBringsTheHostBack() throws Exception {
        // The secure web view opens the bank page in a Custom Tabs browser. Binding the recording
        // service below to the browser package lets the test see the warmup, the session callback
        // and the launched URL, in that order.
        config.setShouldShowSecureWebView(true);
        gateway.acsHtml = "<form action=\"https://bank.example/acs\"></form>";
        List<Object> browser = new ArrayList<>();
        Browser chrome = new Browser(browser);
        Binder binder = new Binder();
        binder.attachInterface(chrome, "android.support.customtabs.ICustomTabsService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("android.support.customtabs.action.CustomTabsService")
                .setPackage("com.android.chrome"), new ComponentName("com.android.chrome", "Tabs"), binder);
        open("t9");
        await(() -> merchant.hashString != null && browser.size() == 3);
        assertEquals("warmup", browser.get(0));
        assertEquals(Uri.parse("https://bank.example/acs"), browser.get(2));
        ((m) browser.get(1)).a.extraCallback("onOpenInBrowser", null);
        assertTrue(controller.get().viewModel.isCustomTabOpen);
        // The status hash string is the status request body, the request date and an empty field,
        // separated by |.
        assertEquals("{\"txnId\":[\"t9\"]}|" + TxnStatusApi.requestDate + "|", merchant.hashString);
        assertEquals("android.support.customtabs.action.CustomTabsService", shadowOf(app).getNextStartedService().getAction());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.payu.otpassist.START_API_CALL", start.getAction());
        // The foreground service is built from the recorded start intent, and it must post the
        // processing notification.
        CheckTxnStatusForegroundService service = Robolectric.buildService(CheckTxnStatusForegroundService.class, start).create().startCommand(0, 1).get();
        assertEquals("Processing your payment", shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));
        long started = System.currentTimeMillis();
        // The second request is the first status poll. Allowing 1500 tries and checking the
        // elapsed time shows it waits at least nine seconds. Cancelling the timer afterwards means
        // later polls run only when the test calls the task.
        await(() -> gateway.requests.size() == 2, 1500);
        assertTrue(System.currentTimeMillis() - started >= 9000);
        TxnStatusApi.timer.cancel();
        assertEquals("POST /test/sdk/transaction {\"txnId\":[\"t9\"]}", gateway.requests.get(1));
        assertEquals(TxnStatusApi.requestDate, gateway.lastHeaders.getFirst("date"));
        // The poll is signed with an hmac header that names the merchant key, sha512 and the date
        // header. The date it sends is TxnStatusApi.requestDate.
        assertTrue(gateway.lastHeaders.getFirst("authorization").startsWith("hmac username=\"mkey\", algorithm=\"sha512\", headers=\"date\""));
        gateway.approve("t9");
        // After approval, one manual poll sees success, clears the timer and sends a stop intent.
        // Passing that intent to the service ends its foreground state.
        new TxnStatusPollTask().run();
        await(() -> merchant.heard.contains("success"));
        assertNull(TxnStatusApi.timer);
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("com.payu.otpassist.STOP_SERVICE", stop.getAction());
        service.onStartCommand(stop, 0, 2);
        assertTrue(shadowOf(service).isForegroundStopped() && shadowOf(service).isStoppedBySelf());
        // The success response comes back to the activity as the response extra of a new intent.
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(PayUOtpAssistActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getStringExtra("response").contains("\"success\""));
        controller.newIntent(back);
        // The screen closes in a task posted as the flow ends (analytics f kind 4).
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    /** The browser app's Custom Tabs service, as the secure web view binds it. */
    private static final class Browser implements ICustomTabsService, IInterface {
        /**
         * Shared with the test, which reads the calls by position in the order the secure web view
         * makes them.
         */
        final List<Object> calls;

        Browser(List<Object> calls) {
            this.calls = calls;
        }

        @Override
        public boolean K() {
            return calls.add("warmup");
        }

        @Override
        public boolean B(ICustomTabsCallback callback) {
            return calls.add(callback);
        }

        @Override
        public boolean x(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> others) {
            return calls.add(url);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    @Test
    public void pollErrorsReachOnError() throws Exception {
        // The poll task reads the callback and config from PayUConfigHolder, so both are set here
        // without opening the flow.
        PayUConfigHolder.callback = merchant;
        PayUConfigHolder.config = config;
        // Each row gives post data, hash and poll count. A missing key gives 1002, a missing txnid
        // 1003, a null hash 1001, and a poll count of 90 gives 1005. retryCount and a fresh timer
        // are reset for every row.
        String[][] cases = {{"txnid=t10", "h", "0"}, {"key=mkey", "h", "0"}, {String.format(POST, "t10"), null, "0"}, {String.format(POST, "t10"), "h", "90"}};
        for (String[] c : cases) {
            config.setPostData(c[0]);
            TxnStatusApi.hash = c[1];
            TxnStatusApi.retryCount = 5;
            TxnStatusApi.pollCount = Integer.parseInt(c[2]);
            TxnStatusApi.timer = new Timer();
            new TxnStatusPollTask().run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[error 1002, error 1003, error 1001, error 1005]", merchant.heard.toString());
        // A null salt makes the merchant reply with an empty hash, and prepareHashRequest then
        // reports 1001.
        merchant.salt = null;
        TxnStatusApi.timer = new Timer();
        TxnStatusApi.INSTANCE.prepareHashRequest();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error 1001", merchant.heard.get(4));
        // A wrong salt produces a signature the gateway rejects, so the poll reports 401 and
        // clears the timer.
        merchant.salt = "not the gateway's salt";
        config.setPostData(String.format(POST, "t10"));
        TxnStatusApi.timer = new Timer();
        TxnStatusApi.INSTANCE.prepareHashRequest();
        new TxnStatusPollTask().run();
        await(() -> merchant.heard.size() == 6);
        assertEquals("error 401", merchant.heard.get(5));
        assertNull(TxnStatusApi.timer);
    }

    @Test
    public void cancelInTheDialogCancelsThePaymentWith1004() throws Exception {
        PayUOtpAssistActivity activity = otpScreen("t11");
        // Back press opens a confirmation dialog. Confirming sends a GET on the paytxn path under
        // the initiate reference and reports 1004.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> gateway.requests.size() == 2);
        assertTrue(gateway.requests.get(1), gateway.requests.get(1).startsWith("GET /test/ref1/paytxn"));
        assertEquals("[initiate, error 1004]", merchant.heard.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bankTimeoutCancelsWith1006AndWithoutNetworkAlsoReports1001() throws Exception {
        otpScreen("t12");
        // Three minutes of looper time passes the bank wait. That sends status 6 to payuAuth with
        // the reference and reports 1006.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        await(() -> gateway.requests.size() == 2);
        assertTrue(gateway.requests.get(1), gateway.requests.get(1).startsWith("GET /test/payuAuth?enableRetry=1&mihpayid=ref1&status=6"));
        assertEquals("[initiate, error 1006]", merchant.heard.toString());
        otpScreen("t13");
        // Without a network the same timeout reports 1001 first and then 1006.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals("[initiate, error 1006, initiate, error 1001, error 1006]", merchant.heard.toString());
    }

    @Test
    public void productionPaysAndPollsOnTheSecureHostFromAFreshCount() throws Exception {
        config.setProduction(true);
        // A count left at 90 would end the poll as in the 1005 case, so reaching the status call
        // shows the flow starts a fresh count. Both calls must use the /secure path instead of
        // /test.
        TxnStatusApi.pollCount = 90; // left by an earlier flow
        config.setShouldShowSecureWebView(true);
        gateway.acsHtml = "<form action=\"https://bank.example/acs\"></form>";
        open("t14");
        await(() -> TxnStatusApi.hash != null);
        new TxnStatusPollTask().run();
        await(() -> gateway.requests.size() == 2);
        assertTrue(gateway.requests.get(0).startsWith("POST /secure/_payment "));
        assertTrue(gateway.requests.get(1).startsWith("POST /secure/sdk/transaction "));
    }

    @Test
    public void analyticsEventsReachTheAnalyticsStandIn() throws Exception {
        otpScreen("t15");
        AnalyticsFactory factory = new AnalyticsFactory(app);
        String device = ((PayUAnalytics) factory.getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS)).events.toString();
        // Both analytics streams carry the txnid and merchant key taken from the post data, and
        // the device stream also carries the SDK version.
        assertTrue(device, device.contains("\"txnid\":\"t15\",\"merchant_key\":\"mkey\"") && device.contains("\"otp_assist_sdk_version\":\"1.6.5\""));
        String events = ((PayUAnalytics) factory.getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS)).events.toString();
        assertTrue(events, events.contains("\"txnid\":\"t15\",\"merchant_key\":\"mkey\",\"event_key\":\"otp_assist_event\",\"event_value\":\"card_native_flow_native_flow\""));
    }
}

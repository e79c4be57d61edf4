package com.cashfree.pg.core.api.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.cashfree.pg.base.logger.AppLogger;
import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.utils.CFCallbackUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.ui.hidden.dao.AsyncDao;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the payment server's checkout page for the session. The page answers through the "Android"
 * bridge: when it reports the payment done, the order's status is asked of the server and the
 * verified outcome goes to the caller; when it reports the customer's cancel, the caller gets the
 * cancellation. Back tells the page that the customer left, and cancels.
 */
public class CashfreeWebCheckoutActivity extends CoreBaseActivity {
    private static final String TAG = "CashfreeWebCheckoutActivity";

    private CFWebView webView;
    private CFSession session;
    private AsyncDao dao;
    private ExecutorService daoExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_activity_web_payment);
        session = CFPersistence.getInstance().getSession();
        daoExecutor = Executors.newSingleThreadExecutor();
        dao = new AsyncDao(daoExecutor, () -> AsyncDao.isNetworkConnected(getApplicationContext()));
        View loader = findViewById(R.id.cf_web_payment_loader);
        webView = findViewById(R.id.cf_web_payment_view);
        webView.setWebViewCallback(new WebViewCallback() {
            @Override
            public void onLoad() {
                loader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFinished() {
                loader.setVisibility(View.GONE);
                webView.evaluateJavascript("document.title", new WebCheckoutResultCallback());
            }
        });
        webView.addJavascriptInterface(this, "Android");
        CFPersistence.getInstance().storeURL(CFNetworkUtil.getBaseUrl(session.getCFEnvironment())
                + "/checkout/web?payment_session_id=" + session.getPaymentSessionID());
        webView.authenticatePayment();
    }

    /** The page: the payment is done (on the bridge's thread). */
    @JavascriptInterface
    public void onPaymentResult(String orderId) {
        AppLogger.getInstance().log(TAG, "page answered for order " + orderId);
        runOnUiThread(new ActivityRunnable(this, 1));
    }

    /** The page: the customer cancelled (on the bridge's thread). */
    @JavascriptInterface
    public void onPaymentCancelled() {
        runOnUiThread(new androidx.activity.k(this, 7));
    }

    /** After the page's answer: the server's status of the order is the outcome. */
    public static void runPostedTask(CashfreeWebCheckoutActivity activity) {
        String orderId = activity.session.getOrderId();
        activity.dao.post(activity.session, "/checkout/status", new JSONObject(), new AsyncDao.ResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                String status = response.optString("status");
                activity.finish();
                if ("SUCCESS".equals(status)) {
                    CFCallbackUtil.sendOnVerify(orderId);
                } else {
                    CFCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(
                            CFUtil.getFailedResponse("payment is " + status)), orderId);
                }
            }

            @Override
            public void onError(JSONObject error) {
                activity.finish();
                CFCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(error), orderId);
            }
        });
    }

    /** Placeholder of the posted task that androidx.activity.e kind 4 runs; no job posts it. */
    public static void D(CashfreeWebCheckoutActivity activity) {
    }

    /** The customer cancelled the payment. */
    public static void H(CashfreeWebCheckoutActivity activity) {
        activity.finish();
        CFCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()),
                activity.session.getOrderId());
    }

    /** The title of the page that loaded. */
    public static void handleScriptResult(String value) {
        AppLogger.getInstance().log(TAG, "page loaded: " + value);
    }

    /** The page's answer to being told that the customer left. */
    public static void onValueReceived(String value) {
        AppLogger.getInstance().log(TAG, "page told of the exit: " + value);
    }

    @Override
    public void onBackPressed() {
        webView.evaluateJavascript("window.dispatchEvent(new Event('cf_payment_cancelled'))", new WebResultCallback(1));
        H(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (daoExecutor != null) {
            daoExecutor.shutdown();
        }
    }
}

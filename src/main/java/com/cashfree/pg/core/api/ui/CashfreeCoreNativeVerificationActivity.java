package com.cashfree.pg.core.api.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.cashfree.pg.base.logger.AppLogger;
import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.utils.CFCallbackUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.hidden.dao.AsyncDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the bank's page of a card payment (the URL the payment stored) and verifies the payment:
 * once the page answers through the "Android" bridge, the payment's status is polled on the server
 * until it is final, and that outcome goes to the caller. Back cancels.
 */
public class CashfreeCoreNativeVerificationActivity extends CoreBaseActivity implements PaymentVerificationDAO.PollingListener {
    private static final String TAG = "CashfreeCoreNativeVerificationActivity";

    private CFSession session;
    private CountDownTimer reconTimer;
    private ExecutorService reconExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_activity_web_payment);
        session = CFPersistence.getInstance().getSession();
        View loader = findViewById(R.id.cf_web_payment_loader);
        CFWebView webView = findViewById(R.id.cf_web_payment_view);
        webView.setWebViewCallback(new WebViewCallback() {
            @Override
            public void onLoad() {
                loader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFinished() {
                loader.setVisibility(View.GONE);
                webView.evaluateJavascript("document.title", new VerificationResultCallback());
            }
        });
        webView.addJavascriptInterface(this, "Android");
        webView.authenticatePayment();
    }

    /** The page: the bank has answered (on the bridge's thread). */
    @JavascriptInterface
    public void onVerificationResult(String orderId, String status) {
        runOnUiThread(new CallbackRunnable(this, orderId, status, 0));
    }

    /** The page's word is not the outcome: the server's status is polled (every 5 s) until it is final. */
    public static void handleResult(CashfreeCoreNativeVerificationActivity activity, String orderId, String status) {
        AppLogger.getInstance().log(TAG, "page answered " + status + " for order " + orderId);
        if (activity.reconTimer == null) {
            activity.reconExecutor = Executors.newSingleThreadExecutor();
            activity.reconTimer = new PaymentVerificationDAO(activity.reconExecutor,
                    () -> AsyncDao.isNetworkConnected(activity.getApplicationContext()))
                    .startRecon(activity.session, 5, activity).start();
        }
    }

    /** The title of the page that loaded. */
    public static void onValueReceived(String value) {
        AppLogger.getInstance().log(TAG, "page loaded: " + value);
    }

    @Override
    public void onComplete() {
        finish();
        CFCallbackUtil.sendOnVerify(session.getOrderId());
    }

    @Override
    public void onFail() {
        finish();
        CFCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse("payment failed")),
                session.getOrderId());
    }

    @Override
    public void onPending() {
    }

    @Override
    public void onBackPressed() {
        finish();
        CFCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()), session.getOrderId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reconTimer != null) {
            reconTimer.cancel();
        }
        if (reconExecutor != null) {
            reconExecutor.shutdown();
        }
    }
}

package com.cashfree.pg.core.hidden.dao;

import android.os.CountDownTimer;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.network.ConnectivityChecker;
import com.cashfree.pg.ui.hidden.dao.AsyncDao;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;

/**
 * Polls the payment server for an order's payment status while a QR or collect payment is being
 * verified: every interval it asks, and tells the listener SUCCESS (complete), FAILED (fail) or
 * anything else (pending).
 */
public final class PaymentVerificationDAO {
    private final AsyncDao dao;

    public PaymentVerificationDAO(ExecutorService executor, ConnectivityChecker connectivityChecker) {
        dao = new AsyncDao(executor, connectivityChecker);
    }

    /** A timer that, once started, asks every intervalSeconds for five minutes. */
    public CountDownTimer startRecon(CFSession session, int intervalSeconds, PollingListener listener) {
        return new CountDownTimer(5 * 60 * 1000L, intervalSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                dao.post(session, "/checkout/status", new JSONObject(), new AsyncDao.ResponseListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String status = response.optString("status");
                        if ("SUCCESS".equals(status)) {
                            cancel();
                            listener.onComplete();
                        } else if ("FAILED".equals(status)) {
                            cancel();
                            listener.onFail();
                        } else {
                            listener.onPending();
                        }
                    }

                    @Override
                    public void onError(JSONObject error) {
                        listener.onPending();
                    }
                });
            }

            @Override
            public void onFinish() {
            }
        };
    }

    public interface PollingListener {
        void onComplete();

        void onFail();

        void onPending();
    }
}

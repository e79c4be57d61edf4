package com.cashfree.pg.core.hidden.dao;

import android.os.CountDownTimer;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.hidden.network.ISubsReconResponseListener;
import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;
import com.cashfree.pg.core.hidden.repo.SubsReconRepo;
import com.cashfree.pg.network.ConnectivityChecker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Asks the server for a subscription's status, once or by polling, and tells the listener
 * whether it is complete, pending or failed. A request that fails to get an answer counts as
 * pending: the status is still unknown.
 */
public class SubsPaymentVerificationDAO {

    public interface PollingListener {
        void onComplete();

        void onPending();

        void onFail();
    }

    private final SubsReconRepo subsReconRepo;

    public SubsPaymentVerificationDAO(ExecutorService executorService, ConnectivityChecker connectivityChecker) {
        this.subsReconRepo = new SubsReconRepo(executorService, connectivityChecker);
    }

    public void getSubsReconData(CFSession cfSession, PollingListener listener) {
        subsReconRepo.getSubsReconData(cfSession, new ISubsReconResponseListener() {
            @Override
            public void onFailure() {
                listener.onPending();
            }

            @Override
            public void onSuccess(SubsReconResponse response) {
                switch (response.getStatus()) {
                    case SUCCESS:
                        listener.onComplete();
                        break;
                    case FAILED:
                        listener.onFail();
                        break;
                    default:
                        listener.onPending();
                        break;
                }
            }
        });
    }

    /**
     * Starts polling every intervalSeconds for five minutes, and stops at the first complete or
     * failed answer. Starting the returned timer again polls again from the beginning.
     */
    public CountDownTimer startSubsRecon(CFSession cfSession, int intervalSeconds, PollingListener listener) {
        return new CountDownTimer(TimeUnit.MINUTES.toMillis(5), TimeUnit.SECONDS.toMillis(intervalSeconds)) {
            private final CountDownTimer timer = this;

            @Override
            public void onTick(long millisUntilFinished) {
                getSubsReconData(cfSession, new PollingListener() {
                    @Override
                    public void onComplete() {
                        timer.cancel();
                        listener.onComplete();
                    }

                    @Override
                    public void onPending() {
                        listener.onPending();
                    }

                    @Override
                    public void onFail() {
                        timer.cancel();
                        listener.onFail();
                    }
                });
            }

            @Override
            public void onFinish() {
                subsReconRepo.cancel();
            }
        }.start();
    }
}

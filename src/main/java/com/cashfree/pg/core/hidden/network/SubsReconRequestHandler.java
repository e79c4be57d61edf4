/*
 * Runs one subscription status GET per instance on the executor passed to GET, and reports to the
 * listener on that executor's thread. The connection array is the holder that
 * CFNetworkUtil.exchange fills while the request is open, so cancel, called on any thread, can
 * drop a queued task and also disconnect one in flight.
 */
package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * One GET of a subscription's status, /subscriptions/{subscription id}/status, on the executor.
 * After cancel the request is dropped and its listener hears nothing.
 */
public class SubsReconRequestHandler {

    private final CFSession cfSession;
    private final ExecutorService executorService;
    private final HttpURLConnection[] connection = new HttpURLConnection[1];
    /**
     * Volatile because cancel writes it on one thread and the task reads it on another; nothing
     * resets it, so once an instance is cancelled it runs no later request.
     */
    private volatile boolean cancelled;
    private Future<?> task;

    private SubsReconRequestHandler(CFSession cfSession, ExecutorService executorService) {
        this.cfSession = cfSession;
        this.executorService = executorService;
    }

    public static SubsReconRequestHandler GET(CFSession cfSession, ExecutorService executorService) {
        return new SubsReconRequestHandler(cfSession, executorService);
    }

    /**
     * The session's order id fills the subscription id slot of the path. Each call replaces task,
     * so cancel reaches only the latest submission.
     */
    public synchronized void execute(INetworkDetails networkDetails, ISubsReconResponseListener listener) {
        String url = CFNetworkUtil.getBaseUrl(cfSession.getCFEnvironment()) + "/subscriptions/"
                + cfSession.getOrderId() + "/status";
        task = executorService.submit(() -> {
            if (cancelled) {
                return;
            }
            if (!networkDetails.isNetworkConnected()) {
                listener.onFailure();
                return;
            }
            try {
                CFNetworkUtil.Reply reply =
                        CFNetworkUtil.exchange(url, networkDetails.getDefaultHeaders(), null, connection);
                if (cancelled) {
                    return;
                }
                if (reply.isSuccessful()) {
                    listener.onSuccess(new SubsReconResponse(reply.body));
                } else {
                    listener.onFailure();
                }
            } catch (Exception e) {
                // cancel sets the flag before it disconnects, so the exception that the disconnect
                // causes is swallowed here instead of reported.
                if (!cancelled) {
                    listener.onFailure();
                }
            }
        });
    }

    public synchronized void cancel() {
        cancelled = true;
        if (task != null) {
            // false leaves a running task uninterrupted; the disconnect below is what stops a
            // request already sent.
            task.cancel(false);
        }
        HttpURLConnection open = connection[0];
        if (open != null) {
            open.disconnect();
        }
    }
}

package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.payment.handler.BasePaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends payment requests to the server off the main thread. The handler hears onStart on the
 * caller's thread, then onResponse or onError on the network thread.
 */
public class NetworkService {

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /** POSTs the subscription's payment to /subscriptions/pay, for the session in CFPersistence. */
    public void makeSubsUpiIntentPaymentRequest(InitiateSubsPaymentRequest<?> request, BasePaymentHandler handler) {
        handler.onStart();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("x-sub-session-id", CFPersistence.getInstance().getPaymentSessionID());
        headers.put("x-api-version", "2025-01-01");
        String url = CFNetworkUtil.getBaseUrl(request.getEnvironment()) + "/subscriptions/pay";
        executorService.execute(() -> {
            try {
                CFNetworkUtil.Reply reply =
                        CFNetworkUtil.exchange(url, headers, request.toJSON(), new HttpURLConnection[1]);
                if (reply.isSuccessful()) {
                    handler.onResponse(reply.body);
                } else {
                    handler.onError(reply.body);
                }
            } catch (Exception e) {
                handler.onError(CFUtil.getFailedResponse(String.valueOf(e.getMessage())));
            }
        });
    }
}

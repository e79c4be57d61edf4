/*
 * Fetches subscription reconciliation data and lets the caller cancel the request in flight. Each
 * getSubsReconData call creates a SubsReconRequestHandler and stores it as the current one. The
 * handler runs with headers built from the session plus a subscription session ID and API version,
 * and with connectivity taken from the ConnectivityChecker. The wrapped listener forwards success
 * or failure to the caller, then clears the current handler only if it is still this request's, so
 * a late answer to an older request never drops a newer one.
 */
package com.cashfree.pg.core.hidden.repo;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.network.ISubsReconResponseListener;
import com.cashfree.pg.core.hidden.network.SubsReconRequestHandler;
import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.network.ConnectivityChecker;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class SubsReconRepo {

  /**
   * The most recently started request; null before any call and once that request has answered.
   */
  private SubsReconRequestHandler subsReconRequestHandler;

  private final ExecutorService executorService;

  private final ConnectivityChecker networkChecks;

  public SubsReconRepo(ExecutorService executorService, ConnectivityChecker connectivityChecker) {
    this.executorService = executorService;
    this.networkChecks = connectivityChecker;
  }

  /**
   * Reaches only the latest request; an earlier one whose handler was replaced keeps running.
   */
  public void cancel() {
    if (subsReconRequestHandler != null) {
      subsReconRequestHandler.cancel();
    }
  }

  public void getSubsReconData(
      CFSession cfSession, ISubsReconResponseListener reconResponseListener) {
    SubsReconRequestHandler handler = subsReconRequestHandler = SubsReconRequestHandler.GET(cfSession, executorService);

    INetworkDetails networkDetails =
        new INetworkDetails() {
          @Override
          public Map<String, String> getDefaultHeaders() {
            final Map<String, String> headers = CFNetworkUtil.getHeaders(cfSession);
            headers.put("x-sub-session-id", cfSession.getPaymentSessionID());
            headers.put("x-api-version", "2025-01-01");
            return headers;
          }

          @Override
          public boolean isNetworkConnected() {
            return networkChecks.isNetworkConnected();
          }
        };

    ISubsReconResponseListener listener =
        new ISubsReconResponseListener() {
          @Override
          public void onFailure() {
            reconResponseListener.onFailure();
            if (subsReconRequestHandler == handler) {
              subsReconRequestHandler = null;
            }
          }

          @Override
          public void onSuccess(SubsReconResponse response) {
            reconResponseListener.onSuccess(response);
            if (subsReconRequestHandler == handler) {
              subsReconRequestHandler = null;
            }
          }
        };

    // The earlier request's answer may clear the field meanwhile, so this request runs its own handler.
    handler.execute(networkDetails, listener);
  }
}

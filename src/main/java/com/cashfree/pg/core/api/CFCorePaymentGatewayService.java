package com.cashfree.pg.core.api;

import com.cashfree.pg.ui.hidden.dao.AsyncDao;

import org.json.JSONException;
import org.json.JSONObject;

/** Calls on the customer's payment instruments. */
public final class CFCorePaymentGatewayService {
    private static final CFCorePaymentGatewayService instance = new CFCorePaymentGatewayService();

    private CFCorePaymentGatewayService() {
    }

    public static CFCorePaymentGatewayService getInstance() {
        return instance;
    }

    /** Asks the server to delete a saved card; the listener carries the DAO that sends it. */
    public void deleteSavedCard(CFSession session, String instrumentId, androidx.compose.ui.text.input.p listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("instrument_id", instrumentId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.b.post(session, "/checkout/saved_cards/delete", body, listener);
    }
}

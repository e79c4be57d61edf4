/*
 * Bridges a web page's JavaScript calls to a Java callback. Both exposed methods parse the page's
 * string into a CFSubscriptionResponse and pass it on, one for the final answer and one for status
 * changes. After removeCallback, later calls from the page are dropped.
 */
package com.cashfree.pg.core.api.subscription;

import android.webkit.JavascriptInterface;

import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The authentication page's bridge. The page calls onSubscriptionResponse with its final answer,
 * and onSubscriptionStatus as the status changes, each with {"subscription_id": ...}.
 */
public class CFSubscriptionElementPaymentJSInterfaceImpl {

    public interface CFSubscriptionInterface {
        void onResponseReceived(CFSubscriptionResponse response);

        void onSubscriptionStatus(CFSubscriptionResponse response);
    }

    private volatile CFSubscriptionInterface callback;

    public CFSubscriptionElementPaymentJSInterfaceImpl(CFSubscriptionInterface callback) {
        this.callback = callback;
    }

    public void removeCallback() {
        callback = null;
    }

    @JavascriptInterface
    public void onSubscriptionResponse(String data) {
        // The volatile field is read once into a local, so a removeCallback arriving mid-call
        // cannot null it between the check and the use.
        CFSubscriptionInterface current = callback;
        if (current != null) {
            current.onResponseReceived(parse(data));
        }
    }

    @JavascriptInterface
    public void onSubscriptionStatus(String data) {
        CFSubscriptionInterface current = callback;
        if (current != null) {
            current.onSubscriptionStatus(parse(data));
        }
    }

    private static CFSubscriptionResponse parse(String data) {
        try {
            // A JSON object gives its subscription_id, or "" when that key is absent. A string
            // that is not valid JSON is passed whole as the constructor argument, so "abc" becomes
            // CFSubscriptionResponse("abc").
            return new CFSubscriptionResponse(new JSONObject(data).optString("subscription_id"));
        } catch (JSONException notJson) {
            return new CFSubscriptionResponse(data);
        }
    }
}

/*
 * Passes a received value, cast to String, to one of two static onValueReceived methods. Kind 0
 * goes to CashfreeSubscriptionCheckoutActivity, and any other kind goes to
 * CashfreeWebCheckoutActivity.
 */
package com.cashfree.pg.core.api.ui;

import android.webkit.ValueCallback;

/** Value callback that forwards the value according to its kind. */
public final class WebResultCallback implements ValueCallback {

    public final int kind;

    
    public WebResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (this.kind) {

            case 0:
                CashfreeSubscriptionCheckoutActivity.onValueReceived((String) value);
                return;
            default:
                CashfreeWebCheckoutActivity.onValueReceived((String) value);
        }
    }

}

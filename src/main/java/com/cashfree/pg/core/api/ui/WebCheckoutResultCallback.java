/*
 * Forwards each value this WebView ValueCallback receives, cast to String, to
 * CashfreeWebCheckoutActivity.handleScriptResult.
 */
package com.cashfree.pg.core.api.ui;

import android.webkit.ValueCallback;

public final class WebCheckoutResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        CashfreeWebCheckoutActivity.handleScriptResult((String) value);
    }
}

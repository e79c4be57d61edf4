/*
 * Passes each received value, cast to String, to
 * CashfreeCoreNativeVerificationActivity.onValueReceived, so a non-String value throws
 * ClassCastException.
 */
package com.cashfree.pg.core.api.ui;

import android.webkit.ValueCallback;

public final class VerificationResultCallback implements ValueCallback {


    public VerificationResultCallback() {
    }

    @Override
    public final void onReceiveValue(Object value) {
        CashfreeCoreNativeVerificationActivity.onValueReceived((String) value);
    }

}

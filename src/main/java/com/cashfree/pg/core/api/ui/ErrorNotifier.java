/*
 * Delivers a code later, on whatever thread runs it, and the constructor used fixes the kind. Kind
 * 0 passes the code to CashfreeSubscriptionCheckoutActivity.handleResultCode. Kind 1 reports the
 * code as a string, plus the message, to the callback held in PayUConfigHolder.
 */
package com.cashfree.pg.core.api.ui;

import com.payu.checkoutpro.parser.PayUConfigHolder;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;

/** Runnable whose task is chosen by the kind it was created with. */
public final class ErrorNotifier implements Runnable {

    public final int kind;
    public final Object payload;
    public final int code;

    public ErrorNotifier(CashfreeSubscriptionCheckoutActivity activity, int code) {
        this.kind = 0;
        this.payload = activity;
        this.code = code;
    }

    public ErrorNotifier(int code, String message) {
        this.kind = 1;
        this.code = code;
        this.payload = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0:
                CashfreeSubscriptionCheckoutActivity.handleResultCode((CashfreeSubscriptionCheckoutActivity) this.payload, this.code);
                return;
            default:
                // The callback is read when run executes, not at construction, and if none is set
                // at that moment the error is dropped.
                PayUOtpAssistCallback payUOtpAssistCallback = PayUConfigHolder.callback;
                if (payUOtpAssistCallback != null) {
                    payUOtpAssistCallback.onError(String.valueOf(this.code), (String) this.payload);
                }
        }
    }

}

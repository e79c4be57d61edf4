/*
 * Passes the payment page's outcome, the gateway's answer and the merchant's, to the handler's
 * success or failure routine along with the listener. Each path clears InternalConfig's
 * payment-in-progress flag before it hands on.
 */
package com.payu.checkoutpro.utils;

import android.app.Activity;

import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.models.InternalConfig;
import com.payu.custombrowser.CustomBrowserCallback;

/** Takes the payment page's answer and hands it to the checkout's handlers; the payment is then over. */
public final class u implements CustomBrowserCallback {
    private final Activity activity;
    private final androidx.compose.runtime.saveable.o handler;
    private final BaseTransactionListener listener;

    public u(Activity activity, androidx.compose.runtime.saveable.o handler, BaseTransactionListener listener) {
        this.activity = activity;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
        // The flag is cleared before the handler runs, so anything the handler sets off already
        // sees no payment in progress; onPaymentFailure keeps the same order.
        InternalConfig.INSTANCE.setPaymentInProgress(false);
        androidx.compose.runtime.saveable.o.handleSuccess(handler, payuResponse, merchantResponse, listener);
    }

    @Override
    public void onPaymentFailure(String payuResponse, String merchantResponse) {
        InternalConfig.INSTANCE.setPaymentInProgress(false);
        androidx.compose.runtime.saveable.o.handleFailure(handler, payuResponse, merchantResponse, listener);
    }
}

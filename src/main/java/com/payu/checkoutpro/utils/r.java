package com.payu.checkoutpro.utils;

import android.view.View;

import com.payu.base.listeners.BaseTransactionListener;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

/** The back arrow of the payment page's toolbar: cancels the payment. */
public final class r implements View.OnClickListener {
    private final PayUCheckoutProConfig config;
    private final androidx.compose.runtime.saveable.o handler;
    private final BaseTransactionListener listener;
    private final int kind;

    public r(PayUCheckoutProConfig config, androidx.compose.runtime.saveable.o handler, BaseTransactionListener listener, int kind) {
        this.config = config;
        this.handler = handler;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        androidx.compose.runtime.saveable.o.handleCancel(listener);
    }
}

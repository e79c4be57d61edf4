package com.cashfree.pg.ui.api;

import android.content.Context;
import android.content.Intent;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.persistence.CheckoutPayloadHolder;

/** The drop-in checkout's public call: pays an order's session on the checkout screen. */
public final class CFDropCheckout {
    private CFDropCheckout() {
    }

    /** Opens the checkout for the payment; the callback gets the order's result. */
    public static void doPayment(Context context, CFDropCheckoutPayment payment, CFCheckoutResponseCallback callback) {
        CFPaymentService.init(context, payment.getCfSession().getPaymentSessionID());
        CheckoutPayloadHolder.INSTANCE.setCheckoutPayment(payment);
        CheckoutPayloadHolder.INSTANCE.setCallback(callback);
        Intent intent = new Intent(context, CashfreeNativeCheckoutActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

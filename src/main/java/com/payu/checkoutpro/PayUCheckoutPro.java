package com.payu.checkoutpro;

import android.app.Activity;
import android.content.Intent;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.layers.RalreRelApiLayer;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.view.activities.CheckoutActivity;

/** The checkout's entry: opens the checkout screen for a payment, reporting to the merchant's listener. */
public final class PayUCheckoutPro {
    private PayUCheckoutPro() {
    }

    /** Placeholder of the posted task that androidx.activity.e kind 9 runs; no job reaches it. */
    public static void d(g target) {
    }

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config, PayUCheckoutProListener listener) {
        SdkUiInitializer.INSTANCE.setApiLayer(new RalreRelApiLayer(activity, params, config, listener));
        SdkUiInitializer.INSTANCE.setCheckoutProListener(listener);
        activity.startActivity(new Intent(activity, CheckoutActivity.class));
    }
}

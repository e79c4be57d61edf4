/*
 * Builds a string map of payment parameters for a tapped option view. It records the wallet mode
 * and the display name of the PaymentOption that must be stored as the view's tag, and it keeps
 * the view itself.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import androidx.annotation.NonNull;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

public final class PaymentOptionParams extends HashMap<String, String> {
    public final View view;

    public PaymentOptionParams(@NonNull View view) {
        super();

        this.view = view;

        put("payment_mode", PaymentMode.WALLET.name());
        put(
                "payment_method",
                ((PaymentOption) view.getTag()).getDisplay()
        );
    }
}

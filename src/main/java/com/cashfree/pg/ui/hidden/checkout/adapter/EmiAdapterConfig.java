/*
 * Bundles the checkout activity, the chosen EMI payment option, an untyped options list and an
 * EmiOptionAdapter. All four are fixed at construction. EmiOptionAdapter has a mutable field of
 * this type.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.ArrayList;

public final class EmiAdapterConfig {
    public final CashfreeNativeCheckoutActivity activity;
    public final EmiOptionAdapter adapter;
    public final EmiPaymentOption option;
    public final ArrayList options;

    public EmiAdapterConfig(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity,
            EmiPaymentOption emiPaymentOption, ArrayList options, EmiOptionAdapter emiOptionAdapter) {
        this.activity = cashfreeNativeCheckoutActivity;
        this.option = emiPaymentOption;
        this.options = options;
        this.adapter = emiOptionAdapter;
    }
}

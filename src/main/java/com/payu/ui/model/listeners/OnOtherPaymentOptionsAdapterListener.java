package com.payu.ui.model.listeners;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;

/** What the adapter of the other options tells the screen. */
public interface OnOtherPaymentOptionsAdapterListener {
    void otherOptionSelected(PaymentMode mode);

    void updateSelectedPaymentOption(PaymentOption option);

    void updateHeaderAmount(PaymentOption option);

    void updateHeaderAmount(PaymentOption option, boolean resetAmount);
}

package com.payu.ui.model.listeners;

import com.payu.base.models.PaymentOption;

/** Asks the screen to validate the offer for the option that a bottom sheet shows. */
public interface BottomSheetValidateApiListener {
    void validate(PaymentOption option, BottomSheetValidateResultListener listener);
}

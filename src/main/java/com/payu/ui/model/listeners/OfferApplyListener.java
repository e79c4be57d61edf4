package com.payu.ui.model.listeners;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;

/** What the options' adapters ask of the screen about offers. */
public interface OfferApplyListener {
    void validate(PaymentOption option, ValidateOfferResultListener listener);

    void validateOffer();

    void showOfferView(boolean isOfferApplied);

    void setSelectedPaymentMode(PaymentMode selectedPaymentMode);

    void removeOffer(boolean isOfferValid);

    void showOfferNotAvailableSnackBar();
}

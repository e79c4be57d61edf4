package com.payu.ui.model.listeners;

/** Hears whether the offer is valid for the chosen option. */
public interface ValidateOfferResultListener {
    void onValidateOfferResponse(Boolean isValid);
}

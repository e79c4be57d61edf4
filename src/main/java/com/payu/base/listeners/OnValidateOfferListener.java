package com.payu.base.listeners;

import com.payu.base.models.SelectedOfferInfo;

/** Hears the gateway's answer on the offer for an option. */
public interface OnValidateOfferListener {
    void onValidateOfferResponse(SelectedOfferInfo selectedOfferInfo);
}

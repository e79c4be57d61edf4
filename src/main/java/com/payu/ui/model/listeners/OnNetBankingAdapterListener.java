package com.payu.ui.model.listeners;

import com.payu.base.models.PaymentOption;
import com.payu.ui.view.fragments.OfferModel;

/** Hears what the user does on a bank list: a bank picked (null once the pick is cleared), an offer applied or removed, a registered account tapped. */
public interface OnNetBankingAdapterListener {
    void onBankSelected(PaymentOption option);

    void onOfferClicked(OfferModel offer);

    void onOfferRemoved();

    void onTpvAccountClicked(PaymentOption account);
}

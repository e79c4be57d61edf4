package com.payu.base.models;

import com.payu.base.listeners.OnFetchImageListener;

/** The checkout's link to the gateway, for the payment that it runs. */
public abstract class BaseApiLayer {
    public abstract BaseConfig getConfig();

    public abstract PayUPaymentParams getPayUPaymentParams();

    /** Forgets the running payment's state, when the checkout closes. */
    public abstract void reset();

    /** Pays with the chosen option; toolbar is what the payment page shows above the bank's page. */
    public abstract void updatePaymentState(PaymentModel paymentModel, PayuToolbar toolbar);

    /** Fetches the logo of an option (its image URL, else the bundled icon of its bank code). */
    public abstract void getImageForPaymentOption(ImageParam imageParam, OnFetchImageListener listener);
}

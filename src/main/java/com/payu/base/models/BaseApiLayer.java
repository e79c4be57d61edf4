package com.payu.base.models;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.india.Model.QuickPay.QuickPayItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
    /** Fetches the merchant's payment options and the user's quick-pay options, and hands both to onLoaded. */
    public abstract void fetchPaymentOptions(Function2<ArrayList<PaymentMode>, ArrayList<QuickPayItem>, Unit> onLoaded);
}

package com.payu.upisdk;

import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;

/** The UPI SDK's state for the running payment: the merchant's callback and the payment's config. */
public enum UpiSdkSingleton {
    SINGLETON;

    public PayUUPICallback upiCallback;
    public UpiConfig upiConfig;
}

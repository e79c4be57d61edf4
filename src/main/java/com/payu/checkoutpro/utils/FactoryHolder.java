package com.payu.checkoutpro.utils;

import com.payu.checkoutpro.factory.PaymentHashBuilder;

/** Holds the hash builder of the running payment, once one is made. */
public final class FactoryHolder {
    public static PaymentHashBuilder hashBuilder;

    private FactoryHolder() {
    }
}

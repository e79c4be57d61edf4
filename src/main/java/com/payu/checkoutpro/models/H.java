package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseTransactionListener;

/** A gateway call of the payment, with the listener that hears its outcome and errors. */
public class H {
    public BaseTransactionListener j_3;
}

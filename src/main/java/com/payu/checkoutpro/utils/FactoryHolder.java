package com.payu.checkoutpro.utils;

import com.payu.checkoutpro.factory.PaymentHashBuilder;

import java.util.List;

/** Holds the hash builder of the running payment, once one is made. */
public final class FactoryHolder {
    public static PaymentHashBuilder hashBuilder;

    private FactoryHolder() {
    }

    /** The additional charge of the entry with this bank code, or 0 when none has one. */
    public static double calculateCharge(String bankCode, List<CheckoutProState.Entry> list) {
        for (CheckoutProState.Entry entry : list) {
            if (entry.bankCode != null && entry.bankCode.equals(bankCode) && entry.additionalCharge != null) {
                return Double.parseDouble(entry.additionalCharge);
            }
        }
        return 0.0;
    }
}

/*
 * Maps PaymentType ordinals to case numbers in a static int array: EMI 1, UPI_INTENT 2, WALLET 3,
 * OPEN_LOOP_WALLET 4, and all other types 0.
 */
package com.payu.ui.view.fragments;

import com.payu.base.models.PaymentType;

public abstract class PaymentTypeMap {
    public static final int[] $SwitchMap$com$payu$base$models$PaymentType;

    static {
        int[] mapping = new int[PaymentType.values().length];
        mapping[PaymentType.EMI.ordinal()] = 1;
        mapping[PaymentType.UPI_INTENT.ordinal()] = 2;
        mapping[PaymentType.WALLET.ordinal()] = 3;
        mapping[PaymentType.OPEN_LOOP_WALLET.ordinal()] = 4;
        $SwitchMap$com$payu$base$models$PaymentType = mapping;
    }
}

package com.payu.ui.viewmodel;

import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;

/**
 * Case numbers of the global vault input's checks. By PaymentState ordinal: MOBILE_NUMBER 1 (the
 * check depends on the payment type), CARD_NUMBER_MOBILE_OR_VPA 3 (a UPI id or a phone),
 * MOBILE_NUMBER_AND_PAN 4 (a phone only). By PaymentType ordinal: WALLET 1 (a phone), UPI 2 (a phone
 * that is not a UPI id), EMI 3 and BNPL 4 (eligibility).
 */
public abstract class PaymentStateMap {
    public static final int[] $SwitchMap$com$payu$base$models$PaymentState;
    public static final int[] $SwitchMap$com$payu$base$models$PaymentType;

    static {
        int[] states = new int[PaymentState.values().length];
        states[PaymentState.MOBILE_NUMBER.ordinal()] = 1;
        states[PaymentState.CARD_NUMBER_MOBILE_OR_VPA.ordinal()] = 3;
        states[PaymentState.MOBILE_NUMBER_AND_PAN.ordinal()] = 4;
        $SwitchMap$com$payu$base$models$PaymentState = states;
        int[] types = new int[PaymentType.values().length];
        types[PaymentType.WALLET.ordinal()] = 1;
        types[PaymentType.UPI.ordinal()] = 2;
        types[PaymentType.EMI.ordinal()] = 3;
        types[PaymentType.BNPL.ordinal()] = 4;
        $SwitchMap$com$payu$base$models$PaymentType = types;
    }
}

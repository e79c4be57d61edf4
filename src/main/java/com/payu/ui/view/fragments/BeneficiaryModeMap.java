/*
 * Maps each PayUBeneficiaryVerificationMode ordinal to a small case number in a static int array:
 * NET_BANKING gives 1, DEBIT_CARD gives 2, and every other constant stays 0.
 */
package com.payu.ui.view.fragments;

import com.payu.base.models.PayUBeneficiaryVerificationMode;

public abstract class BeneficiaryModeMap {
    public static final int[] $SwitchMap$com$payu$base$models$PayUBeneficiaryVerificationMode;

    static {
        int[] mapping = new int[PayUBeneficiaryVerificationMode.values().length];
        mapping[PayUBeneficiaryVerificationMode.NET_BANKING.ordinal()] = 1;
        mapping[PayUBeneficiaryVerificationMode.DEBIT_CARD.ordinal()] = 2;
        $SwitchMap$com$payu$base$models$PayUBeneficiaryVerificationMode = mapping;
    }
}

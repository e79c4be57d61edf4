package com.payu.paymentparamhelper.siparams.enums;

/** The beneficiary's account type. */
public enum a {
    CURRENT, SAVINGS
}

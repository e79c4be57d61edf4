package com.payu.paymentparamhelper.siparams.enums;

/** Whether a standing instruction bills before or after its billing date. */
public enum c {
    BEFORE, AFTER
}

package com.payu.paymentparamhelper.siparams.enums;

/** Whether the billing amount is the most a standing instruction bills, or exactly what it bills. */
public enum d {
    MAX, EXACT
}

package com.payu.paymentparamhelper.siparams.enums;

/** How often a standing instruction bills. */
public enum b {
    ADHOC, DAILY, WEEKLY, MONTHLY, YEARLY, ONCE
}

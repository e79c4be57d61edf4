package com.payu.checkoutpro.utils;

/** Type of an analytics event. */
public enum e {
    Info, Error
}

package com.payu.checkoutpro.utils;

/** Severity of an analytics event. */
public enum c {
    Low, High
}

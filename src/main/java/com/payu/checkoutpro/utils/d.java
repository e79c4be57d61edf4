package com.payu.checkoutpro.utils;

/** Status of an analytics event. */
public enum d {
    Success, Failure
}

package com.payu.india.Model;

/** The hash of an offers call. */
public class P {
}

package com.payu.checkoutpro.models;

import com.payu.india.Model.P;

/** The offers call of the checkout: h_3 is its hash; i(hash) fetches the offers again. */
public class x {
    public P h_3;

    public void i(P hash) {
    }
}

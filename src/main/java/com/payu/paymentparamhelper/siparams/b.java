package com.payu.paymentparamhelper.siparams;

/**
 * The standing-instruction params of a payment: the "si" flag (b), free trial (c), the SI details
 * (d), the card type (e) and category (f), and the beneficiary (g).
 */
public final class b {
    public String b;
    public boolean c;
    public c d;
    public String e;
    public String f;
    public a g;
}

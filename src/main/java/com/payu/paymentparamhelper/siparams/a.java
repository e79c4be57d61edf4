package com.payu.paymentparamhelper.siparams;

/** The beneficiary of a standing instruction: name (a_4), account number (b), IFSC (c) and account type (e). */
public final class a {
    public String a_4;
    public String b;
    public String c;
    public com.payu.paymentparamhelper.siparams.enums.a e;
}

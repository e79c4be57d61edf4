package com.payu.paymentparamhelper;

/**
 * A wealth (mutual fund) product of the payment: investment type (a), AMC code (b), amount (c),
 * scheme (d), partner (e), folio (f), receipt (g), user id (h), type (i), plan (j), member id (k)
 * and option (l).
 */
public final class i {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
}

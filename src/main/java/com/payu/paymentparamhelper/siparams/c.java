package com.payu.paymentparamhelper.siparams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The details of a standing instruction: billing cycle (a), interval (b_3), amount (c_4), currency
 * (d_3), payment start (e) and end (f) dates, remarks (g), billing date (l), limit (j) and rule (k).
 */
public final class c {
    public com.payu.paymentparamhelper.siparams.enums.b a;
    public int b_3;
    public String c_4;
    public String d_3;
    public String e;
    public String f;
    public String g;
    public String l;
    public com.payu.paymentparamhelper.siparams.enums.c j;
    public com.payu.paymentparamhelper.siparams.enums.d k;

    /** The details as the gateway reads them; unset values are left out. */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("billingAmount", c_4).put("billingCurrency", d_3)
                .put("billingCycle", a == null ? null : a.name()).put("billingInterval", b_3)
                .put("paymentStartDate", e).put("paymentEndDate", f).put("remarks", g).put("billingDate", l)
                .put("billingLimit", j == null ? null : j.name()).put("billingRule", k == null ? null : k.name());
    }
}

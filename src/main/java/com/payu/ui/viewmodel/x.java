package com.payu.ui.viewmodel;

// Placeholder of a checkout class (R8 name x) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class x {
    public com.payu.otpparser.OtpParser d1;

    public void H() {
    }

    public String V() {
        return null;
    }

    public void b0() {
    }
}

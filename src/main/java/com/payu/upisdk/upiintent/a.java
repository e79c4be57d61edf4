package com.payu.upisdk.upiintent;

/** The UPI payment screen's link: a() whether it is still showing, e(...) hands it a result. */
public interface a {
    boolean a();

    void e(String first, String second);
}

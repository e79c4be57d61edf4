package com.payu.payuanalytics.analytics.utils;

/**
 * Base of the drop-in checkout's payment sections (R8 placed it in this package): g() tells whether
 * the section is open, h() opens it.
 */
public abstract class a {
    public abstract boolean g();

    public abstract void h();
}

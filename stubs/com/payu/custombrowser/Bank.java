// Compile-only stand-in for com.payu's custom-browser Bank, with the members that
// androidx.activity.k kind 8, unnamed.HelperDispatcher and the drop-in checkout's merged click
// listeners (OnClickDispatcher kind 3, DialogClickListener kind 4, androidx.activity.e kind 10) use.
package com.payu.custombrowser;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Bank {
    public static String Version;
    public Object c0;
    public Activity u_2;
    public String S;
    public WebView J;
    public Bundle y;
    public int O;

    public void k() {
    }

    public void onHelpUnavailable() {
    }

    public void dismissCb() {
    }

    public void u(android.view.View view) {
    }

    public void dismissPayULoader() {
    }

    public String getString(int id) {
        return null;
    }

    public void addEventAnalytics(String key, String value) {
    }
}

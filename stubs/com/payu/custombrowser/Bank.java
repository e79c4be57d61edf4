// Compile-only stand-in for com.payu's custom-browser Bank, with the members that
// androidx.activity.k kind 8 and unnamed.HelperDispatcher use.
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

    public String getString(int id) {
        return null;
    }

    public void addEventAnalytics(String key, String value) {
    }
}

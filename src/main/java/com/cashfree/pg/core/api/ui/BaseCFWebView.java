// Placeholder of com.cashfree's base web view, whose static a(view, value) media3 audio l kind 2 calls; no job reaches it.
package com.cashfree.pg.core.api.ui;

import android.content.Context;
import android.webkit.WebView;

public class BaseCFWebView extends WebView {
    public BaseCFWebView(Context context) {
        super(context);
    }

    public static void a(BaseCFWebView view, String value) {
    }
}

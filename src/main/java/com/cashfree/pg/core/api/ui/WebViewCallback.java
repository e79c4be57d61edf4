package com.cashfree.pg.core.api.ui;

/** Hears when CFWebView starts and finishes loading a page. */
public interface WebViewCallback {
    void onLoad();

    void onLoadFinished();
}

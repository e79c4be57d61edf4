/*
 * Wraps a WebView with JavaScript and DOM storage enabled and forwards each page-load start and
 * finish to one WebViewCallback, if one is set. authenticatePayment loads whatever URL
 * CFPersistence holds, so that URL must be stored before it is called.
 */
package com.cashfree.pg.core.api.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cashfree.pg.core.api.persistence.CFPersistence;

/** The web view that loads a payment's authentication page, with JavaScript on. */
public class CFWebView extends WebView {

    /**
     * Null until setWebViewCallback runs; load events before then are dropped, and a later call
     * replaces the earlier listener.
     */
    private WebViewCallback webViewCallback;

    @SuppressLint("SetJavaScriptEnabled")
    public CFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The client is installed here, so a later setWebViewClient by a caller would stop load
        // events from reaching webViewCallback.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The check lets pages load before any callback has been set.
                if (webViewCallback != null) {
                    webViewCallback.onLoad();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewCallback != null) {
                    webViewCallback.onLoadFinished();
                }
            }
        });
    }

    public void setWebViewCallback(WebViewCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    /** Loads the URL the payment request stored. */
    public void authenticatePayment() {
        loadUrl(CFPersistence.getInstance().getURL());
    }
}

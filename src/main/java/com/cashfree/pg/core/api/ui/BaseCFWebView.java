package com.cashfree.pg.core.api.ui;

// Placeholder of a checkout class (BaseCFWebView) that only a branch of a merged runnable that no job
// reaches uses (androidx.media3.exoplayer.audio.l kind 2); members as that branch calls them.
public class BaseCFWebView {
    public static void a(BaseCFWebView webView, String script) {
    }
}

package com.payu.custombrowser;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.payu.custombrowser.bean.CustomBrowserConfig;

import java.nio.charset.StandardCharsets;

/**
 * The payment page: a WebView that posts the payment to the gateway (or shows the bank's page that
 * the config holds). The page ends by calling PayU.onSuccess or PayU.onFailure with the gateway's
 * answer, which goes to the callback and closes the page.
 */
public class Bank extends Fragment {
    public static String Version;
    public final CustomBrowserConfig config;
    private final CustomBrowserCallback callback;
    public WebView J;
    // The page's helpers (user id script, loader, help and analytics), which no job of this app reaches.
    public Object c0;
    public Activity u_2;
    public String S;
    public Bundle y;
    public int O;

    public Bank(CustomBrowserConfig config, CustomBrowserCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        J = new WebView(requireContext());
        J.getSettings().setJavaScriptEnabled(true);
        J.getSettings().setUseWideViewPort(config.getViewPortWideEnable());
        J.addJavascriptInterface(this, "PayU");
        if (config.getHtmlData() != null) {
            J.loadDataWithBaseURL(config.getPostURL(), config.getHtmlData(), "text/html", "UTF-8", null);
        } else {
            String postData = config.getPayuPostData() == null ? "" : config.getPayuPostData();
            J.postUrl(config.getPostURL(), postData.getBytes(StandardCharsets.UTF_8));
        }
        // The checkout's toolbar (the amount, and a back arrow that cancels) sits above the page, when it has an action bar.
        View toolbar = config.getToolBarView();
        if (toolbar == null || !config.isActionBarPresent()) {
            return J;
        }
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(toolbar);
        page.addView(J, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @JavascriptInterface
    public void onSuccess(String payuResponse) {
        requireActivity().runOnUiThread(() -> {
            close();
            callback.onPaymentSuccess(payuResponse, null);
        });
    }

    @JavascriptInterface
    public void onFailure(String payuResponse) {
        requireActivity().runOnUiThread(() -> {
            close();
            callback.onPaymentFailure(payuResponse, null);
        });
    }

    public void k() {
    }

    public void onHelpUnavailable() {
    }

    public void dismissCb() {
    }

    public void u(View view) {
    }

    public void dismissPayULoader() {
    }

    public void addEventAnalytics(String key, String value) {
    }

    private void close() {
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }
}

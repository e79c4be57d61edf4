/*
 * Plain mutable holder with no checks in any setter. Strings and the logo stay null and every flag
 * stays false until set.
 */
package com.payu.otpassist;

import android.graphics.drawable.Drawable;

/** What the merchant hands to PayUOtpAssist.open: the payment's post data and how to run the flow. */
public class PayUOtpAssistConfig {
    private String postData;
    private boolean production;
    /**
     * Kept apart from production; nothing here derives one from the other.
     */
    private String paymentUrl;
    private Drawable merchantLogo;
    private boolean shouldShowSecureWebView;
    private boolean sdkLessFlow;
    private boolean shouldVibrateAfterPaymentSuccess;

    public String getPostData() { return postData; }
    public void setPostData(String postData) { this.postData = postData; }
    public boolean isProduction() { return production; }
    public void setProduction(boolean production) { this.production = production; }
    public String getPaymentUrl() { return paymentUrl; }
    public void setPaymentUrl(String paymentUrl) { this.paymentUrl = paymentUrl; }
    public Drawable getMerchantLogo() { return merchantLogo; }
    public void setMerchantLogo(Drawable merchantLogo) { this.merchantLogo = merchantLogo; }
    /**
     * Kotlin callers see this as the property shouldShowSecureWebView, and isProduction as the
     * property isProduction.
     */
    public boolean getShouldShowSecureWebView() { return shouldShowSecureWebView; }
    public void setShouldShowSecureWebView(boolean value) { this.shouldShowSecureWebView = value; }
    public boolean isSdkLessFlow() { return sdkLessFlow; }
    public void setSdkLessFlow(boolean sdkLessFlow) { this.sdkLessFlow = sdkLessFlow; }
    public boolean getShouldVibrateAfterPaymentSuccess() { return shouldVibrateAfterPaymentSuccess; }
    public void setShouldVibrateAfterPaymentSuccess(boolean value) { this.shouldVibrateAfterPaymentSuccess = value; }
}

/*
 * Holds the payment page's switches and counts beside the inherited common settings, each read and
 * written through a plain getter and setter pair with no checks or side effects.
 */
package com.payu.checkoutpro.models;

import com.payu.base.models.BaseConfig;

/** The checkout's configuration, with what the payment page needs beside the common settings. */
public class PayUCheckoutProConfig extends BaseConfig {
    /**
     * Each field has no initializer, so it keeps Java's default of false or 0 until its setter
     * runs. A config that is never set therefore reads as all switches off and all counts zero.
     */
    private boolean autoApprove;
    private boolean autoSelectOtp;
    private boolean merchantSmsPermission;
    /**
     * The int setters take any value, negatives included, and store it exactly as given, since no
     * range is checked here.
     */
    private int surePayCount;
    private int merchantResponseTimeout;
    private boolean enableSslDialog;
    /** How many failed payments may reopen the options for a retry before the failure is final. */
    private int maxRetryLimit;

    public boolean getAutoApprove() {
        return autoApprove;
    }

    public void setAutoApprove(boolean autoApprove) {
        this.autoApprove = autoApprove;
    }

    public boolean getAutoSelectOtp() {
        return autoSelectOtp;
    }

    public void setAutoSelectOtp(boolean autoSelectOtp) {
        this.autoSelectOtp = autoSelectOtp;
    }

    public boolean getMerchantSmsPermission() {
        return merchantSmsPermission;
    }

    public void setMerchantSmsPermission(boolean merchantSmsPermission) {
        this.merchantSmsPermission = merchantSmsPermission;
    }

    public int getSurePayCount() {
        return surePayCount;
    }

    public void setSurePayCount(int surePayCount) {
        this.surePayCount = surePayCount;
    }

    public int getMerchantResponseTimeout() {
        return merchantResponseTimeout;
    }

    public void setMerchantResponseTimeout(int merchantResponseTimeout) {
        this.merchantResponseTimeout = merchantResponseTimeout;
    }

    public boolean getEnableSslDialog() {
        return enableSslDialog;
    }

    public void setEnableSslDialog(boolean enableSslDialog) {
        this.enableSslDialog = enableSslDialog;
    }

    public int getMaxRetryLimit() {
        return maxRetryLimit;
    }

    public void setMaxRetryLimit(int maxRetryLimit) {
        this.maxRetryLimit = maxRetryLimit;
    }
}

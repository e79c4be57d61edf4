/*
 * A plain holder of the merchant's settings, read through getters and written through setters. It
 * runs no checks, so each value is whatever was last set.
 */
package com.payu.base.models;

/** How the checkout looks and behaves, as the merchant configures it. */
public class BaseConfig {
    /**
     * These three start null until set, and their format is not checked here.
     */
    private String merchantName;
    private String primaryColor;
    private String baseTextColor;
    /**
     * Both exit confirmations start true, so the merchant must set false to drop a prompt.
     * protectedScreen and enableREOptions start false.
     */
    private boolean showExitConfirmationOnCheckoutScreen = true;
    private boolean showExitConfirmationOnPaymentScreen = true;
    private boolean protectedScreen;
    /** Whether the options screen shows the recommended tiles (the merchant's payment modes). */
    private boolean enableREOptions;
    /** The merchant's notes, each for the screens of some payment types. */
    private java.util.ArrayList<CustomNote> customNoteDetails;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getBaseTextColor() {
        return baseTextColor;
    }

    public void setBaseTextColor(String baseTextColor) {
        this.baseTextColor = baseTextColor;
    }

    public boolean getShowExitConfirmationOnCheckoutScreen() {
        return showExitConfirmationOnCheckoutScreen;
    }

    public void setShowExitConfirmationOnCheckoutScreen(boolean show) {
        this.showExitConfirmationOnCheckoutScreen = show;
    }

    public boolean getShowExitConfirmationOnPaymentScreen() {
        return showExitConfirmationOnPaymentScreen;
    }

    public void setShowExitConfirmationOnPaymentScreen(boolean show) {
        this.showExitConfirmationOnPaymentScreen = show;
    }

    public boolean isProtectedScreen() {
        return protectedScreen;
    }

    public void setProtectedScreen(boolean protectedScreen) {
        this.protectedScreen = protectedScreen;
    }

    /**
     * Since this starts false, the recommended tiles stay hidden unless the merchant turns them
     * on.
     */
    public boolean getEnableREOptions() {
        return enableREOptions;
    }

    public void setEnableREOptions(boolean enableREOptions) {
        this.enableREOptions = enableREOptions;
    }

    /**
     * Returns the list itself rather than a copy, so a caller that changes it changes this config
     * too.
     */
    public java.util.ArrayList<CustomNote> getCustomNoteDetails() {
        return customNoteDetails;
    }
}

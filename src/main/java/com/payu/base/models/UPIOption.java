package com.payu.base.models;

/** A UPI payment option; for an intent payment, the package of the UPI app to open. */
public class UPIOption extends PaymentOption {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}

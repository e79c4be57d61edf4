package com.payu.base.models;

/** A UPI payment option; for an intent payment, the package of the UPI app to open. */
public class UPIOption extends PaymentOption {
    private String packageName;
    /** For a collect payment, the payer's UPI id (VPA). */
    private String vpa;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVpa() {
        return vpa;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }
}

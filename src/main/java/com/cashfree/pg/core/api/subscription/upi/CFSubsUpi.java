package com.cashfree.pg.core.api.subscription.upi;

/** The UPI app to authorise the subscription in: its id (package name), or null for any app. */
public class CFSubsUpi {

    private final String upiID;

    public CFSubsUpi(String upiID) {
        this.upiID = upiID;
    }

    public String getUpiID() {
        return upiID;
    }
}

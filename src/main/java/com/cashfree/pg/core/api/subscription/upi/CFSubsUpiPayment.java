/*
 * Holds the three pieces a UPI subscription authorisation needs: session, chosen app and theme.
 * All of them are fixed at construction and returned as given.
 */
package com.cashfree.pg.core.api.subscription.upi;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;

/** A subscription to authorise through a UPI app: its session, the app, and the theme. */
public class CFSubsUpiPayment {

    private final CFSession cfSession;
    private final CFSubsUpi cfSubsUpi;
    private final CFTheme theme;

    public CFSubsUpiPayment(CFSession cfSession, CFSubsUpi cfSubsUpi, CFTheme theme) {
        this.cfSession = cfSession;
        this.cfSubsUpi = cfSubsUpi;
        this.theme = theme;
    }

    public CFSession getCfSession() {
        return cfSession;
    }

    public CFSubsUpi getCfSubsUpi() {
        return cfSubsUpi;
    }

    public CFTheme getTheme() {
        return theme;
    }

    /**
     * A constant tag, the same for every instance whatever app cfSubsUpi names.
     */
    public String getSource() {
        return "android-subscription-upi-intent";
    }
}

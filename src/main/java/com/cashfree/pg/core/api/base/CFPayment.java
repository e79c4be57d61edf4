/*
 * Base of the card and EMI card payments. It gives each one a session slot, which their builders
 * fill through setCfSession.
 */
package com.cashfree.pg.core.api.base;

import com.cashfree.pg.core.api.CFSession;

/** A payment of a session. */
public abstract class CFPayment {
    private CFSession cfSession;

    public CFSession getCfSession() {
        return cfSession;
    }

    public void setCfSession(CFSession cfSession) {
        this.cfSession = cfSession;
    }
}

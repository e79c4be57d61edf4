package com.cashfree.pg.core.api.webcheckout;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;

/** A payment of an order on the payment server's own checkout page, shown in the SDK's web view. */
public final class CFWebCheckoutPayment extends CFPayment {
    public CFWebCheckoutPayment(CFSession session) {
        setCfSession(session);
    }
}

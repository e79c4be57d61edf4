package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.base.CFPayment;

/** A payment of an order in the drop-in checkout: its session and the checkout's theme. */
public final class CFDropCheckoutPayment extends CFPayment {
    private final CFTheme theme;

    public CFDropCheckoutPayment(CFSession session, CFTheme theme) {
        setCfSession(session);
        this.theme = theme;
    }

    public CFTheme getTheme() {
        return theme;
    }
}

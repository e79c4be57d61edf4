package com.cashfree.pg.ui.hidden.utils;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;

/** Pay-later provider logo URLs on the payment server, by the provider's key. */
public final class PaymentAppUrls {
    private PaymentAppUrls() {
    }

    public static String getUrlFromKey(String key) {
        return CFNetworkUtil.getBaseUrl(CFSession.Environment.PRODUCTION) + "/logos/paylater/" + key + ".png";
    }
}

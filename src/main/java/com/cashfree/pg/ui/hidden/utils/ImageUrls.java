package com.cashfree.pg.ui.hidden.utils;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;

/** Wallet logo URLs on the payment server, by the wallet's key. */
public final class ImageUrls {
    private ImageUrls() {
    }

    public static String getUrlFromKey(String key) {
        return CFNetworkUtil.getBaseUrl(CFSession.Environment.PRODUCTION) + "/logos/wallets/" + key + ".png";
    }
}

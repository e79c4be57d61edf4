package com.cashfree.pg.ui.hidden.utils;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;

/** Bank logo URLs on the payment server, by the bank's key and the logo size ("128/"). */
public final class ImageUrlUtils {
    private ImageUrlUtils() {
    }

    public static String getUrlFromKey(String key, String size) {
        return CFNetworkUtil.getBaseUrl(CFSession.Environment.PRODUCTION) + "/logos/banks/" + size + key + ".png";
    }
}

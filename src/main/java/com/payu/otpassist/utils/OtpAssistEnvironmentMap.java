package com.payu.otpassist.utils;

import com.payu.otpassist.models.TxnSecurityMode;

/** Switch table over TxnSecurityMode (1 = the secure host), and the gateway setting. */
public final class OtpAssistEnvironmentMap {
    public static final int[] $SwitchMap$com$payu$otpassist$models$TxnSecurityMode = new int[TxnSecurityMode.values().length];

    static {
        $SwitchMap$com$payu$otpassist$models$TxnSecurityMode[TxnSecurityMode.SECURE.ordinal()] = 1;
    }

    /**
     * Setting: the system property "payu.otpassist.gateway" (for example http://127.0.0.1:8080/).
     * When set, a host's base URL becomes it followed by the host's first label, such as "secure/".
     */
    public static String baseUrl(String hostUrl) {
        String gateway = System.getProperty("payu.otpassist.gateway");
        if (gateway == null) return hostUrl;
        return gateway + hostUrl.substring(8, hostUrl.indexOf('.')) + "/";
    }
}

package com.payu.checkoutpro.utils;

import com.payu.checkoutpro.layers.RalreRelApiLayer;

/**
 * The running checkout's settings: m_2 the retry budget left, p_2 whether a retry is loading, q_2 the
 * API layer, l_2 the offer chosen for the retried payment, h_3 whether the gateway is production.
 */
public final class p {
    public static int m_2;
    public static boolean p_2;
    public static RalreRelApiLayer q_2;
    public static Object l_2;
    public static boolean h_3;

    private p() {
    }
}

/*
 * Both methods read the checkout callback from CFPersistence at call time and call it directly on
 * the caller's thread. If no callback is stored, the outcome is dropped without notice.
 */
package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.persistence.CFPersistence;

/** Sends the outcome of a payment that doPayment started to the caller's callback. */
public final class CFCallbackUtil {

    private CFCallbackUtil() {
    }

    public static void sendOnVerify(String orderId) {
        CFCheckoutResponseCallback callback = CFPersistence.getInstance().getCheckoutCallback();
        if (callback != null) {
            callback.onPaymentVerify(orderId);
        }
    }

    /**
     * errorResponse and orderId are handed on as given, with no null check.
     */
    public static void sendOnFailure(CFErrorResponse errorResponse, String orderId) {
        CFCheckoutResponseCallback callback = CFPersistence.getInstance().getCheckoutCallback();
        if (callback != null) {
            callback.onPaymentFailure(errorResponse, orderId);
        }
    }
}

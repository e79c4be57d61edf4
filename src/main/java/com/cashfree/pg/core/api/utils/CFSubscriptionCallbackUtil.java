/*
 * Each method publishes one event and then flushes the session's analytics through
 * AnalyticsUtil.sendEvents. That flush does nothing until the SDK's init has set the analytics
 * service.
 */
package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus;
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus.CFSubscriptionEvents;

/** Sends the subscription's outcome to the merchant's subscribers on CFSubscriptionEventBus, then the session's analytics. */
public final class CFSubscriptionCallbackUtil {

    private CFSubscriptionCallbackUtil() {
    }

    public static void sendOnVerify(CFSubscriptionResponse response) {
        CFSubscriptionEventBus.getInstance().publishEvent(CFSubscriptionEvents.verify(response));
        AnalyticsUtil.sendEvents();
    }

    /**
     * The failure event carries only the error response; unlike CFCallbackUtil, no order id goes
     * with it.
     */
    public static void sendOnFailure(CFErrorResponse errorResponse) {
        CFSubscriptionEventBus.getInstance().publishEvent(CFSubscriptionEvents.failure(errorResponse));
        AnalyticsUtil.sendEvents();
    }
}

// Compile-only stand-in for com.cashfree's subscription event bus (issue 6 writes it), as
// androidx.activity.p kind 2 calls it.
package com.cashfree.pg.core.api.channel;

public class CFSubscriptionEventBus {
    public static class CFSubscriptionEvents {
    }

    public static void c(CFSubscriptionEventBus bus, CFSubscriptionEvents event) {
    }
}

// Stand-in for Razorpay's CoreInitializer, compile-only.
package com.razorpay;

import android.content.Context;

public class CoreInitializer {
    public static void b(CoreInitializer initializer, Context context) {
    }
}

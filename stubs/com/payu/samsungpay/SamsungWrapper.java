// Stand-in for the Samsung Pay SDK's wrapper, which com.payu.upisdk.wrapper.SamsungPayBridge finds
// by reflection (constructor with the bridge's InvocationHandler, availability check, payment).
// No Samsung Pay runs here: it only keeps each call it gets.
package com.payu.samsungpay;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;

public final class SamsungWrapper {
    /** Every call the wrapper got, as "method postData". */
    public static final List<String> calls = new ArrayList<>();
    public final InvocationHandler handler;

    SamsungWrapper(InvocationHandler handler) {
        this.handler = handler;
    }

    public void checkSamsungPayAvailability(String postData, String mode, String checksum, Context context) {
        calls.add("checkSamsungPayAvailability " + postData);
    }

    public void makePayment(Activity activity, String postData) {
        calls.add("makePayment " + postData);
    }
}

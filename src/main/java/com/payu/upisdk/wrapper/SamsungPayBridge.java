/*
 * Bridges a UPI SDK payment flow to a Samsung Pay wrapper class that is loaded and called entirely
 * by reflection. c must run first: it builds the wrapper with the shared invocation handler,
 * stores it in samsungWrapper and asks it to check availability. b then reuses that instance to
 * make the payment. Both methods copy the singleton's UPI callback into the inherited field a_4
 * when one is set, and both log and swallow every exception instead of throwing.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import androidx.compose.material.ripple.q;

import com.payu.upisdk.UpiSdkSingleton;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class SamsungPayBridge extends q {
    /**
     * Null until c succeeds; if b runs first, getClass() throws NullPointerException, which b's
     * catch only logs.
     */
    public Object samsungWrapper;
    /**
     * Created once per bridge and passed to every wrapper that c creates, so each wrapper gets the
     * same handler, which holds this bridge.
     */
    public final SamsungPayInvocationHandler handler = new SamsungPayInvocationHandler(this);

    @Override
    public final void b(Activity activity, String userDetails) {
        try {
            PayUUPICallback callback = UpiSdkSingleton.SINGLETON.upiCallback;
            if (callback != null) {
                a_4 = callback;
            }
            (UpiSdkSingleton.SINGLETON.upiConfig = new UpiConfig()).setPayuPostData(userDetails);
            // The lookup needs the exact public signature (Activity, String); a wrapper without it
            // throws NoSuchMethodException, which lands in the catch below.
            Method method = samsungWrapper.getClass().getMethod("makePayment", Activity.class, String.class);
            UpiLogger.log("Class Name: " + SamsungPayBridge.class.getCanonicalName() + "Sampay " + "Methods" + Arrays.toString(samsungWrapper.getClass().getMethods()));
            UpiLogger.log("Class Name: " + SamsungPayBridge.class.getCanonicalName() + "Sampay " + "Methods Length" + samsungWrapper.getClass().getMethods().length);
            method.invoke(samsungWrapper, activity, userDetails);
        } catch (Exception e) {
            UpiLogger.log("Class Name: " + SamsungPayBridge.class.getCanonicalName() + "makePayment exception " + e.getMessage());
        }
    }
    @Override
    public final void c(Activity context, String postData, String mode, String checkSum) {
        PayUUPICallback callback = UpiSdkSingleton.SINGLETON.upiCallback;
        if (callback != null) {
            a_4 = callback;
        }
        try {
            // The Samsung Pay wrapper is loaded and called by reflection
            ClassLoader classLoader = SamsungPayBridge.class.getClassLoader();
            Class<?> wrapperClazz = classLoader.loadClass("com.payu.samsungpay.SamsungWrapper");
            // setAccessible lets a non-public constructor taking the InvocationHandler be called;
            // a missing class or constructor goes to the catch and leaves samsungWrapper
            // unchanged.
            Constructor<?> constructor = wrapperClazz.getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);
            // Each call to c replaces samsungWrapper with a new instance, so b always uses the
            // most recent one.
            samsungWrapper = constructor.newInstance((Object) handler);
            Method method = samsungWrapper.getClass().getMethod("checkSamsungPayAvailability", String.class, String.class, String.class, Context.class);
            method.invoke(samsungWrapper, postData, mode, checkSum, context);
        } catch (Exception e) {
            UpiLogger.log("Class Name: " + SamsungPayBridge.class.getCanonicalName() + "Sampay ca exception " + e.getMessage());
        }
    }
}

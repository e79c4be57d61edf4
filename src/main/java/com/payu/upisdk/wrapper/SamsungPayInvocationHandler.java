package com.payu.upisdk.wrapper;

import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Hears the Samsung Pay wrapper's callbacks and hands each to the bridge's UPI callback: the
 * callback method of the same name and argument count.
 */
public final class SamsungPayInvocationHandler implements InvocationHandler {
    private final SamsungPayBridge bridge;

    public SamsungPayInvocationHandler(SamsungPayBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        int count = args == null ? 0 : args.length;
        if (bridge.a_4 != null) {
            for (Method callback : PayUUPICallback.class.getMethods()) {
                if (callback.getName().equals(method.getName()) && callback.getParameterCount() == count) {
                    return callback.invoke(bridge.a_4, args);
                }
            }
        }
        UpiLogger.log("Class Name: " + SamsungPayInvocationHandler.class.getCanonicalName() + " unhandled " + method.getName());
        return null;
    }
}

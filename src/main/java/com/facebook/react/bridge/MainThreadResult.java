/*
 * Delivers a method-channel success from any thread by posting the call to a Handler bound to the
 * main looper, whichever thread constructed this object. An IllegalStateException thrown by the
 * result is printed rather than crashing the main thread.
 */
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

public final class MainThreadResult {
    public final Handler handler;
    public final MethodChannel.Result result;

    public MainThreadResult(MethodChannel.Result result) {
        this.result = result;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void success(final Object value) {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    MainThreadResult.this.result.success(value);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Wraps a FragmentActivity as its Context and keeps a method channel and a supplier for the a0
 * object. lazySdk runs DelegatingSupplier kind 0 once, on first access, reading b_3 from a freshly
 * supplied a0. getSdk instead calls the supplier on every call.
 */
package com.facebook.react.bridge;

import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import com.reactnativestripesdk.a0;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.functions.Function0;

public class ActivityContextWrapper extends ContextWrapper {
    public final FragmentActivity activity;
    public final Function0<a0> sdkProvider;
    public final kotlin.Lazy lazySdk;
    public final MethodChannel channel;

    public ActivityContextWrapper(FragmentActivity activity, MethodChannel channel, Function0<a0> sdkProvider) {
        super(activity);
        this.activity = activity;
        this.channel = channel;
        this.sdkProvider = sdkProvider;
        this.lazySdk = kotlin.LazyKt.lazy(new DelegatingSupplier(this, 0));
    }

    public final a0 getSdk() {
        return this.sdkProvider.invoke();
    }
}

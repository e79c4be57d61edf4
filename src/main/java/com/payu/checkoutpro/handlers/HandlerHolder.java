package com.payu.checkoutpro.handlers;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.dash.manifest.m;

/**
 * The `HandlerHolder` class holds an optional handler together with a handler bound to the
 * main looper.
 */

public final class HandlerHolder {

    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public Handler handler;

    public final m manifest;

    public final Handler mainHandler;

    public HandlerHolder(m manifest) {
        this.manifest = manifest;
        // Bound to the main looper, so this constructor can run on any thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

}

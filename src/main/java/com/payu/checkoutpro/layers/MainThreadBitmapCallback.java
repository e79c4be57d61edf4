/*
 * Forwards each received ImageDetails to the listener by posting a u, built from the listener and
 * the details, onto the main looper's queue.
 */
package com.payu.checkoutpro.layers;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.u;

import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;

public final class MainThreadBitmapCallback implements BitmapCallback {

    public final OnFetchImageListener listener;

    public MainThreadBitmapCallback(OnFetchImageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBitmapReceived(String tag, ImageDetails imageDetails) {
        // A new Handler is made on each call; binding it to the main looper lets this method run
        // on any thread.
        Handler handler = new Handler(Looper.getMainLooper());

        // Runnable to execute on the main thread
        Runnable runnable = new u(5, listener, imageDetails);
        handler.post(runnable);
    }
}

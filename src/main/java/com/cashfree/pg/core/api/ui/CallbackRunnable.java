/*
 * Runs one of three deferred calls, picked by kind, using up to three stored values: primary, text
 * and payload. Kind 0 hands a verification activity two strings, and kind 1 delivers the
 * ImageDetails payload to a BitmapCallback together with the text. Any other kind calls
 * FlutterFirebaseCorePlugin.i.
 */
package com.cashfree.pg.core.api.ui;

import com.google.android.gms.tasks.j;
import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.model.ImageDetails;

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;

/** Runnable whose task is chosen by the kind it was created with. */
public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object primary;
    public final String text;
    public final Object payload;

    /**
     * Fixes the kind at 2, so run always takes the default FlutterFirebaseCorePlugin branch, with
     * the Boolean as primary and j as payload.
     */
    public CallbackRunnable(String text, Boolean primary, j payload) {
        this.kind = 2;
        this.text = text;
        this.primary = primary;
        this.payload = payload;
    }

    /**
     * The caller must pair kind with matching value types, because run casts primary and payload
     * only when it executes.
     */
    public CallbackRunnable(Object primary, String text, Object payload, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0:
                CashfreeCoreNativeVerificationActivity.handleResult((CashfreeCoreNativeVerificationActivity) this.primary, this.text, (String) this.payload);
                return;
            case 1:
                BitmapCallback bitmapCallback;
                bitmapCallback = (BitmapCallback) this.primary;
                ImageDetails imageDetails = (ImageDetails) this.payload;
                bitmapCallback.onBitmapReceived(this.text, imageDetails);
                return;
            default:
                FlutterFirebaseCorePlugin.i(this.text, (Boolean) this.primary, (com.google.android.gms.tasks.j) this.payload);
        }
    }

}

package com.payu.checkoutpro.layers;

import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.checkoutpro.factory.PaymentHashBuilder;
import com.payu.checkoutpro.utils.FactoryHolder;

import kotlin.NoWhenBranchMatchedException;

/**
 * This class implements the `BitmapCallback` interface and converts the received
 * `ImageDetails` from the `com.payu.assetprovider` module into the `com.payu.base` module type
 * before passing it to the listener.
 */


public final class ImageDetailsCallback implements BitmapCallback {

    public final OnFetchImageListener listener;

    public ImageDetailsCallback(OnFetchImageListener listener) {
        this.listener = listener;
    }

    /**
     * There is no null check. A null imageDetails or drawable type throws before the listener is
     * called, and a null image is passed through.
     */
    @Override
    public final void onBitmapReceived(String tag, ImageDetails imageDetails) {
        // Reads the holder's builder, which initializes FactoryHolder
        PaymentHashBuilder hashBuilder = FactoryHolder.hashBuilder;
        com.payu.base.models.DrawableType drawableType;
        switch (imageDetails.getDrawableType()) {
            case PictureDrawable:
                drawableType = com.payu.base.models.DrawableType.PictureDrawable;
                break;
            case Bitmap:
                drawableType = com.payu.base.models.DrawableType.Bitmap;
                break;
            // Thrown for any asset-provider drawable type with no base-module counterpart.
            default:
                throw new NoWhenBranchMatchedException();
        }
        listener.onImageGenerated(new com.payu.base.models.ImageDetails(drawableType, imageDetails.getImage()));
    }
}

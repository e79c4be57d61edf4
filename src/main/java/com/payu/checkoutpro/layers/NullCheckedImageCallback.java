package com.payu.checkoutpro.layers;

import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.checkoutpro.factory.PaymentHashBuilder;
import com.payu.checkoutpro.utils.FactoryHolder;

import kotlin.NoWhenBranchMatchedException;

/**
 * This class implements the `BitmapCallback` interface. When the received `ImageDetails` has both
 * an image and a drawable type, it converts the drawable type from the `com.payu.assetprovider`
 * module to the `com.payu.base` module format and notifies the listener with the result; otherwise
 * the listener is not called.
 */

public final class NullCheckedImageCallback implements BitmapCallback {

    public final OnFetchImageListener listener;

    public NullCheckedImageCallback(OnFetchImageListener listener) {
        this.listener = listener;
    }

    /**
     * The imageDetails argument itself must be non-null, or the check below throws.
     */
    @Override
    public final void onBitmapReceived(String tag, ImageDetails imageDetails) {
        // Switching on a null enum throws, so images without a drawable type are dropped here and
        // the listener is never called.
        if (imageDetails.getImage() != null && imageDetails.getDrawableType() != null) {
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
                // Thrown if the asset-provider enum has a constant that is not mapped here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The image is passed on as received. A new base-module ImageDetails is built for each
            // callback.
            listener.onImageGenerated(new com.payu.base.models.ImageDetails(drawableType, imageDetails.getImage()));
        }
    }
}

package com.payu.assetprovider;

import com.payu.assetprovider.model.ImageDetails;

/** Receives an icon or a downloaded image, with the code or URL it was asked for. */
public interface BitmapCallback {
    void onBitmapReceived(String tag, ImageDetails imageDetails);
}

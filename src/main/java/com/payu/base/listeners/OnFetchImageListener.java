package com.payu.base.listeners;

import com.payu.base.models.ImageDetails;

/** Receives the image that was asked for. */
public interface OnFetchImageListener {
    void onImageGenerated(ImageDetails imageDetails);
}

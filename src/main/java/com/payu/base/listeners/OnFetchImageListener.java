package com.payu.base.listeners;

import com.payu.base.models.ImageDetails;

/** Takes an image that the checkout fetched (a bank's or wallet's logo). */
public interface OnFetchImageListener {
    void onImageGenerated(ImageDetails imageDetails);
}

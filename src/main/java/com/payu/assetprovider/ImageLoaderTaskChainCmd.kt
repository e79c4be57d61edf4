package com.payu.assetprovider

import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.model.ImageDetails

/** Downloads the image at [url] for one callback, which gets an empty ImageDetails if it fails. */
class ImageLoaderTaskChainCmd(private val url: String?, private val callback: BitmapCallback) : Runnable {
    override fun run() {
        val bitmap = ImageLoaderTaskCtrl.loadBitmap(url, null)
        callback.onBitmapReceived(
            url ?: "",
            if (bitmap != null) ImageDetails(url, null, null, DrawableType.Bitmap, bitmap) else ImageDetails(url)
        )
    }
}

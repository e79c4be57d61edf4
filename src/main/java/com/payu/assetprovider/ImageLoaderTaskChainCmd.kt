package com.payu.assetprovider

import com.payu.assetprovider.task.ImageLoadTask

/** Downloads the image at [url] for one callback, which hears on the main thread. */
class ImageLoaderTaskChainCmd(private val url: String?, private val callback: BitmapCallback) : Runnable {
    override fun run() = ImageLoadTask(url, callback).execute()
}

package com.payu.assetprovider.completionmanager

import com.payu.assetprovider.BitmapCallback

/** The callbacks waiting for each image URL that is being loaded. */
object CompletionCallbacks {
    @JvmStatic
    val callbackMap: MutableMap<String?, MutableList<BitmapCallback>> = HashMap()
}

/*
 * Runs on a worker thread. It downloads the bitmap first and only then claims the waiting
 * callbacks, so a callback registered during the download still receives the result. If no list is
 * registered for the URL, it falls back to its own callback.
 */
package com.payu.assetprovider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.payu.assetprovider.completionmanager.CompletionCallbacks
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.model.ImageDetails
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the image of [imageDetails] and hands it to every callback waiting for that URL, then
 * forgets them. A failed download reaches no callback, so callers keep their placeholder.
 */
class ImageLoaderTaskCtrl(
    private val imageDetails: ImageDetails,
    private val context: Context,
    private val callback: BitmapCallback
) : Runnable {
    override fun run() {
        val bitmap = loadBitmap(imageDetails.imageUrl, imageDetails.timeOut)
        // The entry is removed under the map's own lock, so the list is taken out whole and is not
        // handed out twice.
        val callbacks = synchronized(CompletionCallbacks.callbackMap) {
            CompletionCallbacks.callbackMap.remove(imageDetails.imageUrl)
        } ?: listOf(callback)
        if (bitmap != null) {
            imageDetails.drawableType = DrawableType.Bitmap
            imageDetails.image = bitmap
            // A null URL is reported with an empty tag.
            callbacks.forEach { it.onBitmapReceived(imageDetails.imageUrl ?: "", imageDetails) }
        }
    }

    companion object {
        fun loadBitmap(url: String?, timeOut: Long?): Bitmap? = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // A null time-out leaves the connection's defaults. The Long is narrowed to Int
            // milliseconds for both the connect and read limits.
            timeOut?.let {
                connection.connectTimeout = it.toInt()
                connection.readTimeout = it.toInt()
            }
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }
}

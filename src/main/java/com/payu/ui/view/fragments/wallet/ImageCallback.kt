package com.payu.ui.view.fragments.wallet

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails

/** Takes a fetched logo as a drawable (a bitmap logo is wrapped in one). */
fun interface ImageCallback : OnFetchImageListener {
    fun onDrawable(drawable: Drawable?)

    override fun onImageGenerated(imageDetails: ImageDetails) = onDrawable(
        when (val image = imageDetails.image) {
            is Bitmap -> BitmapDrawable(null as Resources?, image)
            else -> image as Drawable?
        }
    )
}

package com.payu.ui.model.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.payu.base.models.ImageDetails

/** Puts a fetched image in its view. */
object ImageViewUtils {
    @JvmStatic
    fun setImage(imageView: ImageView?, imageDetails: ImageDetails?) {
        when (val image = imageDetails?.image) {
            is Bitmap -> imageView?.setImageBitmap(image)
            is Drawable -> imageView?.setImageDrawable(image)
        }
    }
}

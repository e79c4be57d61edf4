/*
 * Sets an ImageView from ImageDetails, choosing the bitmap or drawable setter by drawableType; a
 * null view or null details leave everything unchanged.
 */
package com.payu.ui.model.utils

import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.payu.base.models.DrawableType
import com.payu.base.models.ImageDetails

/** Puts a fetched image in a view. */
object ImageViewUtils {
    fun setImage(imageView: ImageView?, imageDetails: ImageDetails?) {
        when (imageDetails?.drawableType) {
            // The nullable cast lets a null image through, which clears the view's image.
            DrawableType.Bitmap -> imageView?.setImageBitmap(imageDetails.image as Bitmap?)
            DrawableType.PictureDrawable -> imageView?.setImageDrawable(imageDetails.image as PictureDrawable?)
            null -> {}
        }
    }
}

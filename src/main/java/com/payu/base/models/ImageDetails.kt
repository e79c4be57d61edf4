package com.payu.base.models

/** An image for a view: a PictureDrawable or a Bitmap, as drawableType tells. */
class ImageDetails(var drawableType: DrawableType?, var image: Any?)

enum class DrawableType { PictureDrawable, Bitmap }

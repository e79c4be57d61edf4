package com.payu.assetprovider.enums

/** What an image holds: a PictureDrawable (vector) or a Bitmap. */
enum class DrawableType { PictureDrawable, Bitmap }

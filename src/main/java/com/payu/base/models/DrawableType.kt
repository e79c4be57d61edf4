package com.payu.base.models

/** What an image holds: a PictureDrawable (vector) or a Bitmap. */
enum class DrawableType { PictureDrawable, Bitmap }

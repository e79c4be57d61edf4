package com.payu.assetprovider.model

import com.payu.assetprovider.enums.DrawableType

/** A requested image (its URL, width and time-out) and, once loaded, the image and its type. */
class ImageDetails @JvmOverloads constructor(
    var imageUrl: String? = null,
    var width: Int? = null,
    var timeOut: Long? = null,
    var drawableType: DrawableType? = null,
    var image: Any? = null
)

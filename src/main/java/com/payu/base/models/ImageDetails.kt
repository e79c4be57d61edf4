package com.payu.base.models

/** An image for the screen, and what it holds. */
class ImageDetails(val drawableType: DrawableType?, val image: Any?)

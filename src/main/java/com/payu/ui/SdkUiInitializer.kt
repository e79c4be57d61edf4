package com.payu.ui

import com.payu.base.models.BaseApiLayer
import com.payu.ui.model.listeners.PayUCheckoutProListener

/** The running checkout's API layer and the merchant's listener. */
object SdkUiInitializer {
    var apiLayer: BaseApiLayer? = null
    var checkoutProListener: PayUCheckoutProListener? = null

    /** The API layer, as the Kotlin callers read it (Java reads the property's getter). */
    @JvmName("apiLayerOrNull")
    fun getApiLayer(): BaseApiLayer? = apiLayer
}

package com.payu.ui

import com.payu.base.models.BaseApiLayer

/** Holds the API layer of the running checkout, for the screens to call. */
object SdkUiInitializer {
    @JvmStatic
    var apiLayer: BaseApiLayer? = null

    @JvmStatic
    var checkoutProListener: com.payu.ui.model.listeners.PayUCheckoutProListener? = null
}

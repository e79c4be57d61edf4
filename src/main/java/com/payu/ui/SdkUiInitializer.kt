package com.payu.ui

import com.payu.base.models.BaseApiLayer
import com.payu.ui.model.listeners.PayUCheckoutProListener

/** The running checkout's API layer and the merchant's listener. */
object SdkUiInitializer {
    var apiLayer: BaseApiLayer? = null
        @JvmName("apiLayer") get

    /** The API layer, in the call form that the screens' observers use. */
    fun getApiLayer(): BaseApiLayer? = apiLayer
    var checkoutProListener: PayUCheckoutProListener? = null
}

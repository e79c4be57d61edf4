package com.payu.checkoutpro.layers

import com.payu.base.models.InternalConfig

/**
 * DeviceIdSetter:
 * Sets the received device id in the internal config.
 */
internal object DeviceIdSetter : (String?) -> Unit {

    /**
     * Null is stored as it is here, not replaced by an empty string.
     */
    override fun invoke(deviceId: String?) {
        InternalConfig.deviceId = deviceId
    }
}

package com.payu.checkoutpro.layers

import com.payu.checkoutpro.models.PaymentParamServiceRequest

/**
 * DeviceIdInitializer:
 * Stores the received device id in the device params and in the biz params, then builds a new
 * payment param request with them and posts it.
 */
internal class DeviceIdInitializer(
    private val deviceParams: HashMap<String, String>,
    private val layer: RalreRelApiLayer,
    private val callback: (Any) -> Unit
) : (String?) -> Unit {

    /**
     * A null device id is stored as an empty string, both in deviceParams and in the biz params.
     */
    override fun invoke(deviceId: String?) {
        deviceParams["deviceId"] = deviceId ?: ""
        layer.payuBizparams.deviceDetails = deviceId ?: ""
        // The new request replaces any earlier one on the layer and is posted right away with the
        // updated params.
        layer.getPaymentParamServiceRequest = PaymentParamServiceRequest(
            layer.context,
            layer.payuBizparams,
            layer.payUPaymentParams,
            deviceParams,
            callback
        )
        layer.getPaymentParamServiceRequest?.let {
            layer.postRequest(it)
        }
    }
}

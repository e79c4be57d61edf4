package com.payu.checkoutpro.layers

import com.payu.base.models.InternalConfig
import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.models.PaymentParamsRequest

/**
 * Sets the received device id in the internal config, then posts a request built from it,
 * the given values and the layer's params.
 */
internal class PaymentParamsInitializer(
    private val merchantKey: String,
    private val userCredential: String,
    private val transactionId: String,
    private val requestHash: String,
    private val layer: RalreRelApiLayer,
    private val callback: (Any) -> Unit
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        // The config gets the raw value, which may be null. The request below gets an empty string
        // in its place.
        InternalConfig.deviceId = value
        // Inside apply, postRequest, payuBizparams and payUPaymentParams are all read from the
        // layer.
        layer.apply {
            postRequest(
                PaymentParamsRequest(
                    value ?: "",
                    merchantKey,
                    userCredential,
                    transactionId,
                    requestHash,
                    payuBizparams,
                    payUPaymentParams,
                    callback
                )
            )
        }
    }
}

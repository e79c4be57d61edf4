package com.payu.checkoutpro.models

import com.payu.base.models.ErrorResponse
import org.json.JSONObject

/** A call to one of the gateway's services (path) with its form: the answer's parse goes to the callback, a failure to onError. */
class GatewayCall(
    override val path: String,
    private val fields: Map<String, String?>,
    private val parseAnswer: (JSONObject) -> Any,
    callback: (Any) -> Unit,
    override val onError: ((ErrorResponse) -> Unit)?
) : PostServiceRequest(callback) {
    override fun form() = fields

    override fun parse(response: JSONObject) = parseAnswer(response)
}

package com.payu.checkoutpro.models

import com.payu.base.models.ErrorResponse
import org.json.JSONObject

/** A call to the gateway's post service: the form it posts, and what the answer makes for the callback. */
abstract class PostServiceRequest(@JvmField val callback: (Any) -> Unit) {
    /** The gateway's path that the form goes to. */
    open val path = "merchant/postservice?form=2"

    /** Hears an answer that is not a success; by default the merchant's error listener does. */
    open val onError: ((ErrorResponse) -> Unit)? = null

    abstract fun form(): Map<String, String?>

    abstract fun parse(response: JSONObject): Any
}

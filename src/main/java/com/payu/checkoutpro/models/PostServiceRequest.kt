package com.payu.checkoutpro.models

import org.json.JSONObject

/** A call to the gateway's post service: the form it posts, and what the answer makes for the callback. */
abstract class PostServiceRequest(@JvmField val callback: (Any) -> Unit) {
    abstract fun form(): Map<String, String?>

    abstract fun parse(response: JSONObject): Any
}

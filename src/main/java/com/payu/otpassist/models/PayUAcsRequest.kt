package com.payu.otpassist.models

/** A bank's authentication page: where to post (issuerUrl, issuerPostData) or the page itself (acsTemplate). */
class PayUAcsRequest {
    var issuerUrl: String? = null
    var issuerPostData: String? = null
    var acsTemplate: String? = null
}

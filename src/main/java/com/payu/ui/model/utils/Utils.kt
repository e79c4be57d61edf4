package com.payu.ui.model.utils

/** Helpers of the checkout's screens. */
object Utils {
    /** The payment of a single option. */
    @JvmStatic
    fun getPaymentModel(option: com.payu.base.models.PaymentOption, extra: Any?): com.payu.base.models.PaymentModel? {
        val model = com.payu.base.models.PaymentModel()
        model.paymentOption = option
        return model
    }

    /** The value under [key] in a payment option's other parameters, or null. */
    @JvmStatic
    fun getValueFromPaymentOption(key: String, otherParams: HashMap<String, Any?>?): Any? = otherParams?.get(key)

    /** The offer category of a payment mode ("pg"): the gateway groups its offers by mode. */
    @JvmStatic
    fun getCategoryForOffer(pg: String?): String? = pg
}

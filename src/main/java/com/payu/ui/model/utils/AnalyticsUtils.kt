package com.payu.ui.model.utils

import android.content.Context
import android.util.Log

/** Records the checkout's analytics events in the log. */
object AnalyticsUtils {
    @JvmStatic
    fun logCheckoutL1CTAClickEvent(context: Context, ctaName: String, ctaPage: String) {
        Log.i("PayUAnalytics", "L1 CTA click: $ctaName on $ctaPage (${context.packageName})")
    }
}

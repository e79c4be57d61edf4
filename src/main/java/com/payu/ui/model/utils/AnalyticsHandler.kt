package com.payu.ui.model.utils

import android.content.Context
import android.util.Log
import org.json.JSONObject

/** Sends analytics events to the log. */
object AnalyticsHandler {
    fun logKibanaData(context: Context?, data: JSONObject) {
        Log.d("PayUAnalytics", data.toString())
    }
}

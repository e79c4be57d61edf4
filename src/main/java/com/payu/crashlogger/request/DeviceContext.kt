package com.payu.crashlogger.request

import android.os.Build

/** The device of a crash report; like its sibling contexts, it prints with snake_case keys. */
data class DeviceContext(
    val brand: String = Build.BRAND,
    val manufacturer: String = Build.MANUFACTURER,
    val model: String = Build.MODEL
) {
    override fun toString(): String {
        return "Device(brand=$brand, manufacturer=$manufacturer, model=$model)"
    }
}

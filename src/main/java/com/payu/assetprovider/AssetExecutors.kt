package com.payu.assetprovider

import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The loader threads of the asset provider, and the key under which a payment code is compared. */
object AssetExecutors {
    @JvmStatic
    val executor: Executor = Executors.newFixedThreadPool(2)

    /** Codes arrive in lower case ("162b", "google_pay"), so each known code is compared in lower case. */
    @JvmStatic
    fun hashOf(type: PaymentTypes): String = type.name.lowercase(Locale.ROOT)
}

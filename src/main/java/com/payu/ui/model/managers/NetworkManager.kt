/*
 * Keeps at most one connectivity-change receiver registered at a time. On each broadcast it checks
 * for internet, and once the internet is back it dismisses the snackbar and unregisters itself. It
 * then clears the field so that a later call can register again.
 */
package com.payu.ui.model.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.payu.ui.model.utils.ViewUtils

/** Waits for the network to come back after a "no internet" message, then takes the message away. */
object NetworkManager {
    private var receiver: BroadcastReceiver? = null

    @Suppress("DEPRECATION")
    fun registerReceiver(context: Context) {
        // A second call while a receiver is still waiting does nothing.
        if (receiver != null) return
        val networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(received: Context, intent: Intent) {
                // Checks with the context passed to registerReceiver, not the broadcast's, and
                // unregisters from that same context, where the receiver was registered.
                if (ViewUtils.isInternetAvailable(context)) {
                    ViewUtils.dismissSnackBar()
                    context.unregisterReceiver(this)
                    receiver = null
                }
            }
        }
        receiver = networkReceiver
        context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}

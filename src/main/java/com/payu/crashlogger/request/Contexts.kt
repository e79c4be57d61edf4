/*
 * Groups the app, device and OS contexts and prints them together.
 */
package com.payu.crashlogger.request

data class Contexts(
    val app: AppContext,
    val device: DeviceContext,
    val os: OsContext
) {
    override fun toString(): String {
        return "Contexts(app=$app, device=$device, os=$os)"
    }
}

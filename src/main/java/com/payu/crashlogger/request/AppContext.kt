/*
 * Holds the app build, identifier and version, and prints them in its own labelled string form.
 */
package com.payu.crashlogger.request

data class AppContext(
    val appBuild: String,
    val appIdentifier: String,
    val appVersion: String
) {
    override fun toString(): String {
        return "App(app_build=$appBuild, app_identifier=$appIdentifier, app_version=$appVersion)"
    }
}

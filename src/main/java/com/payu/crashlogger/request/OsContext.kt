/*
 * Describes the OS kernel and version, plus the build fingerprint and a fixed name.
 */
package com.payu.crashlogger.request

import android.os.Build

data class OsContext(
    val kernelVersion: String,
    val version: String
) {
    val build = Build.FINGERPRINT
    val name = "Android"

    // build and name take part in the hash as well
    override fun hashCode(): Int {
        // Generated equals compares only the constructor values; build and name never differ
        // between instances, so equal objects still hash alike.
        var result = build.hashCode()
        result = result * 31 + kernelVersion.hashCode()
        result = result * 31 + name.hashCode()
        return result * 31 + version.hashCode()
    }

    override fun toString(): String {
        return "Os(build=" + this.build + ", kernel_version=" + this.kernelVersion + ", name=" + this.name + ", version=" + this.version + ")"
    }
}

/*
 * Builds the User-Agent text from the OS version, the device and the app, taken from Build and the
 * app's package info.
 */
package de.zalvenex.library.api.network

import android.app.Activity
import android.os.Build
import de.zalvenex.library.api.ZalvenexAuthenticationLibrary

/**
 * What the library tells the backend about itself in the User-Agent header.
 */
class UserAgentInfo(
    private val osVersion: String,
    private val device: String,
    private val app: String
) {
    /**
     * Example: '14/34', 'M X1' and 'app.a/2.0' give 'ZalvenexAuthenticationLibrary/VERSION
     * (Android 14/34; M X1) app.a/2.0'.
     */
    override fun toString() = "ZalvenexAuthenticationLibrary/${ZalvenexAuthenticationLibrary.VERSION} (Android $osVersion; $device) $app"

    companion object {
        fun getDeviceInfo(activity: Activity): UserAgentInfo {
            // getPackageInfo throws NameNotFoundException for an unknown package. A null
            // versionName prints as 'null'.
            val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
            return UserAgentInfo(
                "${Build.VERSION.RELEASE}/${Build.VERSION.SDK_INT}",
                "${Build.MANUFACTURER} ${Build.MODEL}",
                "${activity.packageName}/${info.versionName}"
            )
        }
    }
}

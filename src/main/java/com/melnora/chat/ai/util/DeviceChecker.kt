/*
 * Provides two device helpers: a guess at whether the app runs on an emulator, based on Build
 * fields and the telephony operator name, and a shortcut to this app's system settings page. Both
 * catch exceptions, so callers get false or no navigation instead of a crash.
 */
package com.melnora.chat.ai.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.Locale

object DeviceChecker {
    fun isEmulator(context: Context): Boolean {
        try {
            // One match is enough; for example, a FINGERPRINT starting with "generic" returns true
            // before the remaining checks run.
            if (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "android" == (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName.lowercase(Locale.getDefault())
            ) {
                return true
            }
        } catch (e: Exception) {
            // Any failure while reading these values, such as the telephony service cast failing,
            // is reported as not an emulator.
            return false
        }
        return false
    }

    fun openAppSettings(context: Activity) {
        try {
            val intent = Intent()
            // On API 26 and above, the app-details page is opened by package URI; below that, only
            // the notification-settings action is set.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.fromParts(
                    "package", context.packageName, null
                )
            } else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            }

            // These extras are added on every API level, along with whichever action was chosen
            // above.
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)

            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}

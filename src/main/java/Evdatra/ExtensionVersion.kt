/*
 * Reports the AdServices SDK extension version, or 0 on releases below the R API level.
 */
package Evdatra

import android.os.Build
import android.os.ext.SdkExtensions

object ExtensionVersion {
    private object R {
        fun version() =
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
    }

    fun version() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            R.version()
        } else {
            0
        }
}

package Evdatra

import android.os.Build
import android.os.ext.SdkExtensions

object ExtensionVersion {
    private object R {
        // 1000000 is the AdServices extension id
        fun version() =
            SdkExtensions.getExtensionVersion(1000000)
    }

    /**
     * SdkExtensions exists only from API 30 (R), so older devices report version 0.
     */
    fun version() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            R.version()
        } else {
            0
        }
}

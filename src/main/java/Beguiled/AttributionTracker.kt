package Beguiled

import android.os.Bundle

/**
 * Logs the outcome of an install-referrer lookup through [Analytics].
 */
object AttributionTracker {

    fun track(status: String, source: String, referrerUrl: String) {
        Analytics.logEvent("install_referrer", Bundle().apply {
            putString("status", status)
            putString("source", source)
            putString("referrer_url", referrerUrl)
        })
    }
}

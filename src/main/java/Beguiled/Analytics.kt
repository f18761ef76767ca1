/*
 * Stand-in for the app's analytics logger (Firebase Analytics is not served here): an event and
 * its parameters are only written to the log.
 */
package Beguiled

import android.os.Bundle
import android.util.Log

object Analytics {
    private const val TAG = "Analytics"

    fun logEvent(name: String, params: Bundle? = null) {
        Log.d(TAG, "$name $params")
    }
}

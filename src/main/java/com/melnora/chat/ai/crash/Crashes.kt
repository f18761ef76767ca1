package com.melnora.chat.ai.crash

import android.util.Log

/**
 * Crash reporting: while enabled, an uncaught exception is logged before the previous handler
 * ends the process. Debug mode also prints it to stderr.
 */
object Crashes {

    private var debugMode = false

    fun setDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode
    }

    fun setEnabled(enabled: Boolean) {
        if (!enabled) return
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            Log.e("Crashes", "Uncaught exception in ${thread.name}", e)
            if (debugMode) e.printStackTrace()
            previous?.uncaughtException(thread, e)
        }
    }
}

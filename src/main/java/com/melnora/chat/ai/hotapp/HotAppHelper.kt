package com.melnora.chat.ai.hotapp

import android.app.Activity
import android.app.Application

/**
 * Hot-start bookkeeping: when the app was started, or last came back to the foreground.
 */
object HotAppHelper {

    var lastStartTime = 0L
        private set

    fun init(application: Application) {
        lastStartTime = System.currentTimeMillis()
    }

    fun updateTime(activity: Activity) {
        lastStartTime = System.currentTimeMillis()
    }
}

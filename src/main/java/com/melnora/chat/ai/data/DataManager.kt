package com.melnora.chat.ai.data

import android.content.Context

/**
 * Data-layer setup step of the custom-role screen. The stores it would open (ChatDataBase,
 * AppCache, the custom-role photo directory) already open themselves from the application
 * context on first use, so nothing is left to set up here.
 */
object DataManager {
    fun init(context: Context) {
    }
}

package com.melnora.chat.ai.util

import android.content.Context

/**
 * Main-process setup step of the Application. The app ships no content provider or security
 * provider of its own to install, so there is nothing to set up and it reports ready.
 */
object ProviderHelper {
    fun init(context: Context): Boolean = true
}

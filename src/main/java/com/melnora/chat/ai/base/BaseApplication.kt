/*
 * Stores the application context in two static fields during onCreate; reading either before then
 * throws UninitializedPropertyAccessException.
 */
package com.melnora.chat.ai.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        appContext = applicationContext
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }
}

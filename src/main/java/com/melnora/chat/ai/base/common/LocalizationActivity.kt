package com.melnora.chat.ai.base.common

import Ixnevik.LocaleManager
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

open class LocalizationActivity(@LayoutRes contentLayoutId: Int = 0) :
    AppCompatActivity(contentLayoutId) {
    private lateinit var mCurrentLanguage: String

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        val localeManager = LocaleManager
        // The stored language is refreshed only after a change, and before applyChange acts on
        // this activity.
        if (localeManager.hasLanguageChanged()) {
            updateCurrentLanguage()
            localeManager.applyChange(this)
        }
    }

    override fun onDestroy() {
        try {
            super.onDestroy()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        try {
            super.onResume()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // This runs even if super.onResume threw, and it reapplies the stored language on every
        // resume.
        LocaleManager.setLanguage(this, mCurrentLanguage)
    }

    open fun updateCurrentLanguage() {
        mCurrentLanguage = LocaleManager.getLanguage()
    }

    /**
     * The base context is wrapped by LocaleManager before the activity attaches it, so resources
     * resolve through the wrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }
}

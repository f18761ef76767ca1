package com.melnora.chat.ai.base.common

import Ixnevik.LocaleHelper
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

        // isEnabled is always true, so the stored language is read on every create (onResume
        // needs it), before the layout direction is applied to this activity.
        if (LocaleHelper.isEnabled()) {
            updateCurrentLanguage()
            LocaleHelper.applyLayoutDirection(this)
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
        LocaleHelper.switchLanguage(this, mCurrentLanguage)
    }

    open fun updateCurrentLanguage() {
        mCurrentLanguage = LocaleHelper.getLanguage()
    }

    /**
     * The base context is wrapped by LocaleHelper before the activity attaches it, so resources
     * resolve through the wrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }
}

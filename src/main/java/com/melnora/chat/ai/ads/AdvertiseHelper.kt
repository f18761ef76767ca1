package com.melnora.chat.ai.ads

import android.app.Application

import com.google.android.gms.ads.MobileAds

/**
 * Starts the Mobile Ads SDK once per process, before any ad is loaded.
 */
object AdvertiseHelper {

    fun init(application: Application) {
        MobileAds.initialize(application)
    }
}

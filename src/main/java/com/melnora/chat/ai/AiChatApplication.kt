/*
 * Sets up the app's shared services at startup. Network, crash-mode and provider setup, the
 * service connections and the foreground listener run only in the main process; cache, chat style
 * and advertising setup run in every process. The foreground listener records when the app goes to
 * the background. On the next return it refreshes HotAppHelper's time and opens HotAppActivity,
 * unless the resumed screen is SplashActivity or one skip was armed. AppCommonParams turns
 * ChatRequestExtraParams into the shared request parameter map and is registered with
 * AppParamsFactory at the end of initServices.
 */
package com.melnora.chat.ai

import android.app.Activity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.melnora.chat.ai.ads.AdvertiseHelper
import com.melnora.chat.ai.base.BaseApplication
import Ixnevik.startActivitySafely
import Ixnevik.LocaleHelper
import com.melnora.chat.ai.crash.Crashes
import com.melnora.chat.ai.data.ChatStyle
import com.melnora.chat.ai.data.request.AppParamsFactory
import com.melnora.chat.ai.data.request.ChatRequestExtraParams
import com.melnora.chat.ai.helper.ForegroundTracker
import com.melnora.chat.ai.helper.NetworkHelper
import com.melnora.chat.ai.hotapp.HotAppHelper
import Velbelio.CacheHelper
import com.melnora.chat.ai.tools.AppTools
import com.melnora.chat.ai.tools.setup
import com.melnora.chat.ai.ui.HotAppActivity
import com.melnora.chat.ai.ui.SplashActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.melnora.chat.ai.util.ProviderHelper
import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap
import java.util.TreeMap

class AiChatApplication : BaseApplication() {

    companion object {
        /**
         * Set only in the main process, from ProviderHelper.init; in other processes it stays
         * false.
         */
        var isReady = false
            private set
        /**
         * While true, each return to the foreground opens HotAppActivity; redirectToHotApp resets
         * it to true after one false value has been used.
         */
        private var skipHotApp = true

        fun setSkipHotApp(skipHotApp: Boolean) {
            AiChatApplication.skipHotApp = skipHotApp
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (ProcessUtils.isMainProcess()) {
            NetworkHelper.register(applicationContext)
            Crashes.setDebugMode(false)
            isReady = ProviderHelper.init(applicationContext)
        }
        // Runs before initServices, which reads the cached VIP flag through CacheHelper.
        CacheHelper.init(this)
        ChatStyle.updateFromSettings()
        if (ProcessUtils.isMainProcess()) {
            initServices()
            HotAppHelper.init(this)
        }
        AdvertiseHelper.init(this)
    }

    private fun initServices() {
        AppTools.setup(applicationContext)
        VipInfoManager.instance.connect()
        val isVip: Boolean = CacheHelper.getBoolean("sp_key_iap_is_vip", false)
        // An absent flag reads as false, so crash reporting stays on until a VIP state is cached.
        Crashes.setEnabled(!isVip)
        initUtilCode()
        ForegroundTracker.register(this, object : ForegroundTracker.Listener {
            // Starts false, so the first foreground at launch does nothing; only a return after
            // onBackground triggers the redirect.
            private var isBackground = false

            override fun onForeground(activity: Activity) {
                if (isBackground) {
                    isBackground = false
                    HotAppHelper.updateTime(activity)
                    // The time is still updated for SplashActivity; only the redirect is skipped.
                    if (activity is SplashActivity) {
                        return
                    }
                    redirectToHotApp(activity)
                }
            }

            override fun onBackground() {
                isBackground = true
            }

        })
        AppParamsFactory.init(AppCommonParams())
    }

    // A single return to the foreground is let through after setSkipHotApp(false)
    private fun redirectToHotApp(activity: Activity) {
        if (!skipHotApp) {
            skipHotApp = true
            return
        }
        startActivitySafely(activity, HotAppActivity::class.java)
    }

    private fun initUtilCode() {
        Utils.init(this)
    }

}

class AppCommonParams : AppParamsFactory.IAppParams {
    override fun createCommonParams(): Any? {
        val extrasParams = ChatRequestExtraParams()
        extrasParams.cnl = ""
        extrasParams.pCnl = "gp"
        extrasParams.utmSource = "google-play"
        extrasParams.utmCampaign = ""
        extrasParams.utmMedium = "organic"
        extrasParams.utmMediumName = ""
        extrasParams.utmContent = ""
        extrasParams.utmCountry = ""
        extrasParams.utmCreativeId = ""
        extrasParams.locale = LocaleHelper.getLanguage()
        // Filled from a TreeMap, so keys keep the alphabetical order of the serialized field
        // names.
        val result = LinkedHashMap<String, Any?>(16)
        try {
            // Round-tripping through JSON produces a map keyed by the JSON field names of
            // ChatRequestExtraParams.
            result.putAll(
                GsonUtils.fromJson<TreeMap<String, Any?>>(
                    GsonUtils.toJson(extrasParams), typeToken().type
                )
            )
            // Empty string values are sent as "empty"
            val iterator = result.keys.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // For example, cnl "" becomes "empty" while pCnl "gp" is unchanged; replacing the
                // value of an existing key does not change the map's structure, so the key
                // iterator stays valid.
                if (result[key] is String) {
                    if ((result[key] as String?)!!.isEmpty()) {
                        result[key] = "empty"
                    }
                }
            }
        } catch (e: Throwable) {
        }
        // If conversion throws, the map is returned as far as it was filled, possibly empty.
        return result
    }

    private fun typeToken(): TypeToken<TreeMap<String, Any?>> {
        // The anonymous subclass keeps the generic TreeMap type available at runtime for Gson.
        return object : TypeToken<TreeMap<String, Any?>>() {}
    }
}

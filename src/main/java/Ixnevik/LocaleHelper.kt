/*
 * Keeps the chat language in a cached setting and applies it to activities. getLanguage reads the
 * stored code and seeds it from the device region on first use. wrapContext turns that code into a
 * context with a matching locale, switchLanguage recreates an activity when a requested code
 * differs from the stored one, and applyLayoutDirection aligns the window with the configuration's
 * direction. saveLanguage writes the setting the others read.
 */
package Ixnevik

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.text.TextUtils

import com.melnora.chat.ai.base.BaseApplication

import java.util.Locale

object LocaleHelper {
    private var flag = false
    fun applyLayoutDirection(activity: Activity) {
        if (!isEnabled()) {
            return
        }
        //使窗口的布局方向与当前配置保持一致
        val configuration = activity.resources.configuration
        val layoutDirection = configuration.layoutDirection
        // Compares first so the decor view is only touched when the direction actually changes.
        if (layoutDirection != activity.window.decorView.layoutDirection) {
            activity.window.decorView.layoutDirection = layoutDirection
        }
    }

    fun getLanguage(): String {
        val myLanguage: String = Velbelio.CacheHelper.getString("sp_key_setting_save_language_chat", "")
        // An empty stored value means nothing was saved yet; the derived default is stored so
        // later calls return it without recomputing.
        return if (myLanguage.isEmpty()) {
            val myDefaultLanguage: String = defaultLanguage()
            Velbelio.CacheHelper.put("sp_key_setting_save_language_chat", myDefaultLanguage)
            myDefaultLanguage
        } else {
            myLanguage
        }
    }

    fun isCurrentLanguage(current: String): Boolean {
        return TextUtils.equals(current, getLanguage())
    }

    fun switchLanguage(activity: Activity, language: String) {
        if (!isEnabled()) {
            return
        }
        // switchLanguage does not store the new code; if saveLanguage already ran with the same
        // code, isCurrentLanguage is true and no recreate happens.
        if (!isCurrentLanguage(language)) {
            Handler().post { activity.recreate() }
        }
    }

    fun wrapContext(newBase: Context): Context? {
        if (!isEnabled()) {
            return newBase
        }
        val language: String = getLanguage()
        val locale = Locale(language)
        val config = newBase.resources.configuration
        // The layout direction follows the new locale, and the process-wide default locale is
        // replaced too, so a stored "ja" yields Locale("ja") both for this context and for
        // Locale.getDefault().
        config.setLocale(locale)
        config.setLayoutDirection(config.locale)
        Locale.setDefault(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
        }
        return newBase.createConfigurationContext(config)
    }

    fun defaultLanguage(): String {
        return try {
            //默认语言映射
            val country =
                BaseApplication.context.resources.configuration.locale.country
            // This is keyed on the region code in lowercase. KR gives ko, JP ja and SE sv. Any
            // other region, or any error, gives en.
            when (country.lowercase()) {
                //韩国
                "kr" -> "ko"
                //西班牙
                "es" -> "es"
                //日本
                "jp" -> "ja"
                //马来语
                "my" -> "ms"
                //法国
                "fr" -> "fr"
                //德国
                "de" -> "de"
                //瑞典语
                "se" -> "sv"
                //丹麦语
                "dk" -> "da"
                //默认英语
                else -> "en"
            }
        } catch (e: Throwable) {
            "en"
        }
    }

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    fun isEnabled(): Boolean {
        return true
    }

    fun saveLanguage(language: String) {
        Velbelio.CacheHelper.put("sp_key_setting_save_language_chat", language)
    }
}

/*
 * Creates one interstitial loader per configured unit when the object is first used. load and hide
 * go to every loader, while show uses only the first loaded one. lastShownTime enforces a
 * 20-second gap between shows. adsEnabled is checked on each call, but testMode is read only once,
 * when the loaders are built.
 */
package Bravirex

import Scorepad.AdmobInterstitialLoader
import Scorepad.InterstitialLoader
import android.content.Context
import com.google.android.gms.ads.FullScreenContentCallback

object InterstitialManager {
    /**
     * List order is show priority, so with the defaults the "inter_h" unit wins over "inter_l".
     */
    private val loaders = mutableListOf<InterstitialLoader>()

    init {
        loaders.clear()
        // 读取插屏广告配置
        AdConfigs.interstitialAds.forEach {
            // In test mode every loader gets the same fixed unit id but keeps its own unitName.
            AdmobInterstitialLoader(
                if (AdFlags.testMode) "ca-app-pub-3940256099942544/1033173712" else it.unitId,
                it.unitName,
            ).apply { loaders.add(this) }
        }
    }

    /**
     * 上次广告查看时间
     */
    private var lastShownTime = 0L

    /**
     * Starts every loader's load; the scene only names the caller's moment.
     */
    fun load(context: Context, scene: String) {
        if (!AdFlags.adsEnabled) return
        loaders.forEach { it.load(context) }
    }

    fun show(context: Context, scene: String, callback: FullScreenContentCallback?) {
        if (!AdFlags.adsEnabled) return
        if (!canShow()) return
        loaders.forEach {
            if (it.isLoaded()) {
                // Stamped before show runs, so the cooldown starts even if that show does not
                // display.
                lastShownTime = System.currentTimeMillis()
                it.show(context, scene, callback)
                // Leaves show after the first loaded ad, so at most one ad shows per call.
                return
            }
        }
    }

    /**
     * 隐藏
     */
    fun hide(context: Context, scene: String) {
        if (!AdFlags.adsEnabled) return
        loaders.forEach { it.hide(context, scene) }
    }

    fun show(context: Context, scene: String) = show(context, scene, null)

    /**
     * lastShownTime starts at 0, so the first show passes; after a show at time t, a call at
     * t+19999 ms is refused and one at t+20000 ms passes.
     */
    private fun canShow(): Boolean =
        System.currentTimeMillis() - lastShownTime >= 20000L

    val isReady get() = loaders.find { it.isLoaded() }?.isLoaded() ?: false
}

/*
 * Creates one rewarded ad per configured unit when the object is first used, loads them all and
 * turns their load results into RewardedListener calls. load first tells every listener onHide,
 * then onReset when a unit loads or onLoading when it fails. showAd shows only the first loaded
 * unit. adsEnabled is checked on each call, and testMode only at creation.
 */
package Bravirex

import Valnoto.AdMobRewardAd
import Valnoto.RewardAd
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * 激励广告管理
 */
object RewardedManager {
    private val loaders = mutableListOf<RewardAd>()
    private val listeners = mutableListOf<RewardedListener>()

    init {
        loaders.clear()
        // 读取激励广告配置
        AdConfigs.rewardAds.forEach {
            AdMobRewardAd(
                if (AdFlags.testMode) "ca-app-pub-3940256099942544/5224354917" else it.unitId,
                it.unitName,
            ).apply { loaders.add(this) }
        }
    }

    private fun hideListeners() {
        listeners.forEach { it.onHide() }
    }

    private fun loadingListeners() {
        listeners.forEach { it.onLoading() }
    }

    private fun resetListeners() {
        listeners.forEach { it.onReset() }
    }

    fun load(context: Context) {
        if (!AdFlags.adsEnabled) return
        // Listeners hear onHide before any load begins.
        hideListeners()
        loaders.forEach {
            // Each loader gets its own callback, so with two units the listeners can receive two
            // separate results, such as onReset followed by onLoading.
            it.load(context, object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    super.onAdLoaded(rewardedAd)
                    resetListeners()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // A failed load is reported as onLoading, not as a reset.
                    loadingListeners()
                }
            })
        }
    }

    /**
     * When ads are disabled or no unit is loaded, the method returns without ever invoking
     * listener.
     */
    fun showAd(activity: Activity, listener: Function1<in Boolean, Unit>) {
        if (!AdFlags.adsEnabled) return
        loaders.forEach {
            if (it.isLoaded()) {
                it.show(activity, listener)
                return
            }
        }
    }

    val isReady get() = loaders.find { it.isLoaded() }?.isLoaded() ?: false
}

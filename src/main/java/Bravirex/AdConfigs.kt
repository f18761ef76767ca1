/*
 * Supplies the interstitial and rewarded ad unit lists, read from the config that CacheHelper
 * keeps under "sp_key_main_key_ad_config" and held in memory afterwards. Each getter fills its own
 * cache on its first read and returns that same list later, so the two caches fill independently.
 * A kind whose stored list is empty gets the built-in defaults.
 */
package Bravirex

import Velbelio.CacheHelper
import com.melnora.chat.ai.base.adlib.AdConfigLocal
import com.melnora.chat.ai.base.adlib.AdConfigObject

/**
 * 广告数据
 */
object AdConfigs {
    /**
     * 插屏广告数据
     */
    private val interstitialCache = mutableListOf<AdConfigObject>()

    /**
     * 激励广告缓存数据
     */
    private val rewardCache = mutableListOf<AdConfigObject>()

    /**
     * 默认广告配置
     */
    private fun defaultAdConfig() = AdConfigLocal().apply {
        // Both default lists are built even when a getter needs only one of them.
        interstitialAd = defaultInterstitialData()
        rewardAd = defaultRewardData()
    }

    /**
     *  默认插屏广告数据
     */
    private fun defaultInterstitialData() = mutableListOf(
        AdConfigObject("1001", "<ADMOB_INTERSTITIAL_UNIT_ID_HIGH>", "inter_h"),
        AdConfigObject("1002", "<ADMOB_INTERSTITIAL_UNIT_ID_LOW>", "inter_l"),
    )

    /**
     * 默认激励广告数据
     */
    private fun defaultRewardData() = mutableListOf(
        AdConfigObject("1001", "<ADMOB_REWARDED_UNIT_ID>", "reward_l"),
    )

    /**
     * 插屏广告数据
     */
    val interstitialAds: List<AdConfigObject> @Synchronized get() = this.interstitialCache.takeIf {
        // The first read fills the cache, and later reads return it without going to CacheHelper.
        // @Synchronized stops two first readers from both appending, which would duplicate
        // entries.
        it.isNotEmpty()
    } ?: CacheHelper.get(
        "sp_key_main_key_ad_config", AdConfigLocal(), AdConfigLocal::class.java
    ).let {
        // Falls back per kind: with a stored config whose rewardAd has entries but whose
        // interstitialAd is empty, interstitial gets the two default units while rewardAds still
        // reads the stored ones.
        it.takeIf { data ->
            data.interstitialAd.isNotEmpty()
        } ?: defaultAdConfig()
    }
        .apply { interstitialCache.addAll(interstitialAd) }
        .let { interstitialCache }

    /**
     * 激励广告数据
     */
    val rewardAds: List<AdConfigObject> @Synchronized get() = this.rewardCache.takeIf {
        // An empty cache is read as not yet loaded.
        it.isNotEmpty()
    } ?: CacheHelper.get(
        "sp_key_main_key_ad_config", AdConfigLocal(), AdConfigLocal::class.java
    ).let {
        // The rewarded fallback here ignores whether interstitialAd was stored.
        it.takeIf { data ->
            data.rewardAd.isNotEmpty()
        } ?: defaultAdConfig()
    }
        .apply { rewardCache.addAll(rewardAd) }
        .let { rewardCache }
}

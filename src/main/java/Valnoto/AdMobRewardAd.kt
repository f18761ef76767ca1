/*
 * Wraps one AdMob rewarded ad that is loaded, held, and then shown once. load fills rewardedAd
 * through the SDK callback and forwards each outcome to the caller's callback. show consumes the
 * held ad and reports through a listener whether a reward was earned. isLoaded only checks whether
 * an ad is held.
 */
package Valnoto

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class AdMobRewardAd(
    private var adUnitId: String,
    private var adUnitName: String
) : RewardAd {
    private val tag = "RewardObject"

    /**
     * Wall-clock time of the last load attempt, used to limit attempts to one per 3000 ms.
     */
    private var lastLoadTime = 0L

    private var isLoading = false

    private var rewardedAd: RewardedAd? = null

    override fun isLoaded(): Boolean {
        return rewardedAd != null
    }

    override fun load(context: Context, callback: RewardedAdLoadCallback) {
        // Returns while a request is in flight or an unshown ad is held, and the caller's callback
        // is never invoked in those cases.
        if (isLoading || rewardedAd != null) {
            return
        }
        // For example, a load at 10000 ms blocks further attempts until after 13000 ms, even if
        // that load failed.
        if (System.currentTimeMillis() - lastLoadTime <= 3000) {
            return
        }
        lastLoadTime = System.currentTimeMillis()
        isLoading = true
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                isLoading = false
                this@AdMobRewardAd.rewardedAd = rewardedAd
                callback.onAdLoaded(rewardedAd)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                isLoading = false
                rewardedAd = null
                callback.onAdFailedToLoad(adError)
            }
        })

    }

    override fun show(activity: Activity, listener: (showSuccess: Boolean) -> Unit) {
        val ad = rewardedAd ?: return
        // The full-screen callback is attached before showing, so closing the ad early or a
        // failure to show also reports back and frees the spent ad; success means a reward was
        // earned.
        var rewardEarned = false
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                rewardedAd = null
                listener.invoke(rewardEarned)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                rewardedAd = null
                listener.invoke(false)
            }
        }
        // The reward listener only sets the flag, and the result reaches the caller when the ad is
        // dismissed.
        ad.show(activity, OnUserEarnedRewardListener { rewardItem ->
            rewardEarned = true
        })
    }

}

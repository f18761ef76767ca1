package Scorepad

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdmobInterstitialLoader(
    private var adUnitId: String,
    private var adUnitName: String
) : InterstitialLoader {

    private var lastLoadTime = 0L

    private var isLoading = false

    private var interstitialAd: InterstitialAd? = null

    override fun isLoaded(): Boolean {
        return interstitialAd != null
    }

    override fun load(context: Context) {
        // Only one load runs at a time, and no load starts while an unshown ad is cached or within
        // 3 s of the previous load's start.
        if (isLoading || interstitialAd != null) {
            return
        }
        if (System.currentTimeMillis() - lastLoadTime <= 3000) {
            return
        }
        lastLoadTime = System.currentTimeMillis()
        isLoading = true
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                isLoading = false
                this@AdmobInterstitialLoader.interstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                isLoading = false
                interstitialAd = null
            }
        })
    }

    override fun show(context: Context, scene: String, callback: FullScreenContentCallback?) {
        // An interstitial shows over an Activity; with no loaded ad or no Activity this returns
        // without calling the callback.
        val activity = context as? Activity ?: return
        val ad = interstitialAd ?: return
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // Clearing the cached ad lets the next load() fetch a new one.
                interstitialAd = null
                callback?.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                interstitialAd = null
                callback?.onAdFailedToShowFullScreenContent(adError)
            }
        }
        ad.show(activity)
    }

    override fun hide(context: Context, scene: String) {
        // A shown interstitial is closed by the user; there is nothing to hide.
    }

}

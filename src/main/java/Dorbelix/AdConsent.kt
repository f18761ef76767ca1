package Dorbelix

import com.google.android.ump.FormError

import android.app.Activity

import com.melnora.chat.ai.base.BaseApplication

object AdConsent {
    // 显示Consent Form弹窗
    fun loadConsent(activity: Activity,testDeviceId: String?) {
        // Get the shared Google Mobile Ads consent manager and pass in the activity context.
        val googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(activity)
        // gatherConsent finishes through callbacks, so canRequestAds below can already be true
        // from stored state. The cold-start flow may then start here as well as in
        // onConsentChecked.
        googleMobileAdsConsentManager.gatherConsent(activity,testDeviceId) { formError ->
            onConsentChecked(googleMobileAdsConsentManager, formError)
        }
        // Start the cold-start flow right away if ads can already be requested.
        if (googleMobileAdsConsentManager.canRequestAds) {
            Bravirex.InterstitialManager.load(BaseApplication.context, "cold_start")
        }
    }

    /**
     * Handle consent checked. Start the cold-start flow if ads can be requested.
     */

    private fun onConsentChecked(
        googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,
        formError: FormError?
    ) {
        // formError is not inspected, so the flow starts whenever ads are allowed, even after an
        // error.
        if (googleMobileAdsConsentManager.canRequestAds) {
            Bravirex.InterstitialManager.load(BaseApplication.context, "cold_start")
        }
    }

}

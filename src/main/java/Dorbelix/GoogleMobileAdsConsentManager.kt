package Dorbelix

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentInformation

/**
 * The [GoogleMobileAdsConsentManager] utilizes the Google UMP SDK to request consent information
 * and show a consent form when one is required.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    /**
     * The consent state is fetched once, from the context given to the constructor.
     */
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** Interface definition for a callback to be invoked when consent gathering is complete. */
    fun interface OnConsentGatheringCompleteListener {
        fun onConsentGatheringComplete(formError: FormError?)
    }

    /** Helper variable to determine if the app can request ads. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /**
     * Helper method to call the UMP SDK methods to request consent information and load/show a
     * consent form if necessary.
     */
    fun gatherConsent(
        activity: Activity,
        testDeviceId: String?,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {

        // Set tag for under age of consent. false means users are not under age
        val params: ConsentRequestParameters = if (testDeviceId.isNullOrBlank()) {
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
        } else {
            // For testing purposes, you can force a DebugGeography of EEA or NOT_EEA.
            val debugSettings: ConsentDebugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(testDeviceId)
                .build()
            // Debug settings are attached only when a non-blank test device id is given; a null or
            // blank id uses the plain parameters.
            ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()
        }
        // On success the flow goes on to loadForm, and on failure it skips the form and passes the
        // error straight to the listener.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                loadForm(activity, onConsentGatheringCompleteListener)
            },
            { formError ->
                notifyComplete(onConsentGatheringCompleteListener, formError)
            } )
    }


    private fun loadForm(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        // Loads a consent form.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity
        ) { formError ->
            notifyComplete(onConsentGatheringCompleteListener, formError)
        }
    }

    /**
     * The update-failure path and the form path both end here, so the listener gets one completion
     * per path.
     */
    private fun notifyComplete(
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener,
        formError: FormError?
    ) {
        onConsentGatheringCompleteListener.onConsentGatheringComplete(formError)
    }

    companion object {
        // For testing purposes, you can force a DebugGeography of EEA or NOT_EEA.
        private const val DEBUG_GEOGRAPHY_EEA = 1

        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Only the first caller's context is used, and later calls return the existing instance
         * and ignore theirs. The second null check inside synchronized stops two threads from each
         * building one.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}

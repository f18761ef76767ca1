/*
 * Decides whether the app install counts as organic or paid from the Play Install Referrer string.
 * checkReferrerInstall asks the referrer service on an IO coroutine while no source label is
 * cached. It labels the referrer as Facebook, google ads, a parsed utm_source or pid, or
 * "original", stores that label and the raw referrer in CacheHelper, and reports the outcome to
 * AttributionTracker. isOrganicInstall reads only those two cached values and never calls the
 * service. Until a label is stored it sees an empty source and reports organic.
 */
package com.melnora.chat.ai.base.install

import Beguiled.AttributionTracker
import Velbelio.CacheHelper
import Velbelio.CacheKeys

import android.content.Context
import android.text.TextUtils

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object InstallReferrerAttributionHandler {

    fun isOrganicInstall(): Boolean {
        return this.isOrganic()
    }

    /**
     * A "gclid" anywhere in the stored referrer, in any letter case, means paid before the source
     * is read. Otherwise an empty source, or one containing Organic, organic, original,
     * google-play, not set or not%20set, means organic. Any other label, such as "Facebook" stored
     * by checkReferrerInstall, means paid.
     */
    private fun isOrganic(): Boolean {
        val referrerUrl = CacheHelper.getString(CacheKeys.gpReferrerUrl, "")
        if (referrerUrl.lowercase().contains("gclid")) {
            return false
        }
        val utmSource = CacheHelper.getString(CacheKeys.referrerUtmSource, "")
        if (utmSource.isNullOrEmpty()) {
            return true
        } else if (utmSource.contains("Organic")
            || utmSource.contains("original")
            || utmSource.contains("organic")
            || utmSource.contains("google-play")
        ) {
            return true
        } else return utmSource.contains("not set") || utmSource.contains("not%20set")
    }

    /**
     * Treats the referrer as a query string and does not URL-decode it. For example
     * "utm_source=ads&utm_medium=cpc" gives "ads". "utm_source=&pid=x" gives "x", because a pair
     * with an empty value is dropped and the code then falls back to pid.
     */
    private fun parseUtmSource(referrer: String): String {
        if (TextUtils.isEmpty(referrer)) {
            return "original"
        }
        var queryParams: Map<String, String?>
        try {
            val pairs = mutableMapOf<String, String?>()
            referrer.split("&").forEach {
                // Skips the empty pieces left by "&&" or a trailing "&". A piece with no "=" or
                // more than one "=" is dropped by the size check.
                it.takeIf { !TextUtils.isEmpty(it) }
                    ?.split("=")?.let { list ->
                            if (list.size == 2 && !TextUtils.isEmpty(list[0]) && !TextUtils.isEmpty(list[1])) {
                                // When a key repeats, the later value overwrites the earlier one.
                                pairs[list[0]] = list[1]
                            }
                        }
            }
            queryParams = pairs
        } catch (th: Throwable) {
            return "original"
        }
        var source = queryParams["utm_source"]
        if (TextUtils.isEmpty(source)) {
            source = queryParams["pid"]
        }
        // The result is "original" only when neither utm_source nor pid was kept.
        return source ?: "original"
    }

    /**
     * Does nothing once any label is cached, so every branch that stores a label stops later
     * lookups. A disconnect, a response code other than the three handled, or an exception in the
     * OK branch stores nothing, so the next call connects again.
     */
    fun checkReferrerInstall(context: Context) {
        val utm = CacheHelper.getString(CacheKeys.referrerUtmSource, "")
        if (utm.isEmpty()) {
            try {
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    val installReferrerClient = InstallReferrerClient.newBuilder(context).build()
                    installReferrerClient.startConnection(object : InstallReferrerStateListener {
                        override fun onInstallReferrerSetupFinished(responseCode: Int) {
                            when (responseCode) {
                                InstallReferrerClient.InstallReferrerResponse.OK -> {
                                    try {
                                        // An exception while reading the details is caught below
                                        // and leaves the cache untouched.
                                        installReferrerClient.installReferrer?.let {
                                            val referrerUrl: String =
                                                it.installReferrer
                                            // All three substrings must be present. This test runs
                                            // before the gclid test, so a referrer that matches
                                            // both is labelled Facebook, although isOrganic still
                                            // treats it as paid because of the gclid.
                                            if (referrerUrl.contains("utm_content") && referrerUrl.contains(
                                                    "source"
                                                ) && referrerUrl.contains(
                                                    "nonce"
                                                )
                                            ) {
                                                CacheHelper.put(
                                                    CacheKeys.referrerUtmSource,
                                                    "Facebook"
                                                )
                                                CacheHelper.put(
                                                    CacheKeys.gpReferrerUrl,
                                                    referrerUrl
                                                )
                                                AttributionTracker.track(
                                                    "success",
                                                    "Facebook",
                                                    referrerUrl
                                                )
                                            } else if (referrerUrl.contains("gclid=")) {
                                                // The label "google ads" contains none of the
                                                // organic markers, so isOrganic returns false for
                                                // it.
                                                CacheHelper.put(
                                                    CacheKeys.referrerUtmSource,
                                                    "google ads"
                                                )
                                                CacheHelper.put(
                                                    CacheKeys.gpReferrerUrl,
                                                    referrerUrl
                                                )
                                                AttributionTracker.track(
                                                    "success",
                                                    "google ads",
                                                    referrerUrl
                                                )
                                            } else {
                                                // Any other referrer is labelled with its
                                                // utm_source, or its pid, or "original".
                                                val utmSource: String =
                                                    parseUtmSource(referrerUrl)
                                                CacheHelper.put(
                                                    CacheKeys.referrerUtmSource,
                                                    utmSource
                                                )
                                                CacheHelper.put(
                                                    CacheKeys.gpReferrerUrl,
                                                    referrerUrl
                                                )

                                                AttributionTracker.track(
                                                    "success",
                                                    utmSource,
                                                    referrerUrl
                                                )
                                            }
                                        } ?: run {
                                            // With no referrer details, "original" is stored
                                            // without a URL, which isOrganic counts as organic.
                                            CacheHelper.put(CacheKeys.referrerUtmSource, "original")
                                            AttributionTracker.track("fail", "original", "")
                                        }
                                    } catch (th: Throwable) {
                                    }
                                }

                                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                                    // Storing "original" here ends further lookups, because the
                                    // cached source is no longer empty.
                                    CacheHelper.put(CacheKeys.referrerUtmSource, "original")
                                    AttributionTracker.track(
                                        "FEATURE_NOT_SUPPORTED",
                                        "original",
                                        ""
                                    )

                                }

                                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                    CacheHelper.put(CacheKeys.referrerUtmSource, "original")
                                    AttributionTracker.track("SERVICE_UNAVAILABLE", "original", "")
                                }
                            }
                        }

                        // No label is cached here, so the source stays empty and a later
                        // checkReferrerInstall retries.
                        override fun onInstallReferrerServiceDisconnected() {
                            AttributionTracker.track("install_disconnected", "original", "")
                        }

                    })
                }
            } catch (e: Exception) {
            }
        }
    }

}

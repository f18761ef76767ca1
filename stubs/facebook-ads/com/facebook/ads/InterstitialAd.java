/*
 * Stand-in for Facebook Audience Network's InterstitialAd (not served here): compile-only, only
 * its config builder types.
 */
package com.facebook.ads;

public interface InterstitialAd {

    interface InterstitialAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }

    interface InterstitialAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }
}

/*
 * Stand-in for Facebook Audience Network's RewardedInterstitialAd (not served here): compile-only,
 * only its config builder types.
 */
package com.facebook.ads;

public interface RewardedInterstitialAd {

    interface RewardedInterstitialAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }

    interface RewardedInterstitialAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }
}

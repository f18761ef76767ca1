/*
 * Stand-in for Facebook Audience Network's RewardedVideoAd (not served here): compile-only, only
 * its config builder types.
 */
package com.facebook.ads;

public interface RewardedVideoAd {

    interface RewardedVideoAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }

    interface RewardedVideoAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }
}

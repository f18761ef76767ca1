/*
 * Gets load-config and show-config builders from a rewarded interstitial ad API object; each
 * method is one delegating call and holds no state of its own.
 */
package com.facebook.ads.internal.api;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;

public final class RewardedInterstitialAdConfigs {

    public static Ad.LoadConfigBuilder loadConfigBuilder(RewardedInterstitialAdApi api) {
        return api.buildLoadAdConfig();
    }

    public static FullScreenAd.ShowConfigBuilder showConfigBuilder(RewardedInterstitialAdApi api) {
        return api.buildShowAdConfig();
    }
}

/*
 * Gets load-config and show-config builders from an interstitial ad API object; each method is one
 * delegating call and holds no state of its own.
 */
package com.facebook.ads.internal.api;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;

public final class InterstitialAdConfigs {

    public static Ad.LoadConfigBuilder loadConfigBuilder(InterstitialAdApi api) {
        return api.buildLoadAdConfig();
    }

    public static FullScreenAd.ShowConfigBuilder showConfigBuilder(InterstitialAdApi api) {
        return api.buildShowAdConfig();
    }
}

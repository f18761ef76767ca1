/*
 * Static helpers for the rewarded interstitial load-config builder that either build the load
 * config or forward a bid payload to withBid, whose result is typed as the general load-config
 * builder so callers continue through that interface.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class RewardedInterstitialLoadConfigs {

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig buildConfig(
            RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder builder) {
        return builder.build();
    }

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadConfigBuilder withBid(
            RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder builder,
            String bidPayload) {
        return builder.withBid(bidPayload);
    }
}

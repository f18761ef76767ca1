/*
 * Static helpers for the interstitial load-config builder: one finishes the builder into a load
 * config, the other hands a bid payload to the builder's withBid.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class InterstitialLoadConfigs {

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig buildConfig(InterstitialAd.InterstitialAdLoadConfigBuilder builder) {
        return builder.build();
    }

    public static Ad.LoadConfigBuilder withBid(
            InterstitialAd.InterstitialAdLoadConfigBuilder builder, String bidPayload) {
        return builder.withBid(bidPayload);
    }
}

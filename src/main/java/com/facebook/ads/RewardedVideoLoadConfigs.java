/*
 * Static helpers for the rewarded video load-config builder: buildConfig finishes it into a load
 * config, and withBid forwards a bid payload and returns the general load-config builder.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class RewardedVideoLoadConfigs {

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig buildConfig(
            RewardedVideoAd.RewardedVideoAdLoadConfigBuilder builder) {
        return builder.build();
    }

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadConfigBuilder withBid(
            RewardedVideoAd.RewardedVideoAdLoadConfigBuilder builder, String bidPayload) {
        return builder.withBid(bidPayload);
    }
}

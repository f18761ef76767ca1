/*
 * Static helpers for the native ad load-config builder: one builds the final load config, the
 * other forwards a bid payload to the builder's withBid.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class NativeAdLoadConfigs {

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig buildConfig(NativeAdBase.NativeAdLoadConfigBuilder builder) {
        return builder.build();
    }

    public static Ad.LoadConfigBuilder withBid(
            NativeAdBase.NativeAdLoadConfigBuilder builder, String bidPayload) {
        return builder.withBid(bidPayload);
    }
}

/*
 * Static helpers that pass an AdView load-config builder through to its own methods, either
 * finishing it into a load config or attaching a bid payload string.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class AdViewConfigs {

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig buildConfig(AdView.AdViewLoadConfigBuilder builder) {
        return builder.build();
    }

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadConfigBuilder withBid(AdView.AdViewLoadConfigBuilder builder, String bidPayload) {
        return builder.withBid(bidPayload);
    }
}

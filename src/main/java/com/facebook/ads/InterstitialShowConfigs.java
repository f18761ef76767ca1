/*
 * Finishes an interstitial show-config builder into a show config by calling its build method,
 * keeping no state.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class InterstitialShowConfigs {

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static FullScreenAd.ShowAdConfig buildConfig(
            InterstitialAd.InterstitialAdShowConfigBuilder builder) {
        return builder.build();
    }
}

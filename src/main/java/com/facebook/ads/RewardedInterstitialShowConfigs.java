/*
 * Turns a rewarded interstitial show-config builder into its show config by calling build.
 */
package com.facebook.ads;

public final class RewardedInterstitialShowConfigs {

  public static FullScreenAd.ShowAdConfig buildConfig(
      RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder builder) {
    return builder.build();
  }
}

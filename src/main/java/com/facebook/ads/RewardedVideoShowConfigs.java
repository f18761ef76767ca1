/*
 * Turns a rewarded video show-config builder into its show config.
 */
package com.facebook.ads;

public final class RewardedVideoShowConfigs {

  public static FullScreenAd.ShowAdConfig buildConfig(
      RewardedVideoAd.RewardedVideoAdShowConfigBuilder builder) {
    return builder.build();
  }
}

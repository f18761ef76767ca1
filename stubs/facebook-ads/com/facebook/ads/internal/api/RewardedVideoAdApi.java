/*
 * Stand-in for Facebook Audience Network's internal RewardedVideoAdApi (not served here):
 * compile-only, a full-screen ad whose config builders are asked for.
 */
package com.facebook.ads.internal.api;

import com.facebook.ads.FullScreenAd;

public interface RewardedVideoAdApi extends FullScreenAd {
}

/*
 * Stand-in for Facebook Audience Network's internal InterstitialAdApi (not served here):
 * compile-only, a full-screen ad whose config builders are asked for.
 */
package com.facebook.ads.internal.api;

import com.facebook.ads.FullScreenAd;

public interface InterstitialAdApi extends FullScreenAd {
}

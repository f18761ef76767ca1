/*
 * Stand-in for Facebook Audience Network's FullScreenAd (not served here): compile-only, the
 * show-config types and builders of a full-screen ad.
 */
package com.facebook.ads;

public interface FullScreenAd extends Ad {

    Ad.LoadConfigBuilder buildLoadAdConfig();

    ShowConfigBuilder buildShowAdConfig();

    interface ShowAdConfig {
    }

    interface ShowConfigBuilder {

        ShowAdConfig build();
    }
}

/*
 * Stand-in for Facebook Audience Network's NativeAdBase (not served here): compile-only, only its
 * config builder types.
 */
package com.facebook.ads;

public interface NativeAdBase {

    interface NativeAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }
}

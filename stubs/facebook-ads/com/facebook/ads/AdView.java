/*
 * Stand-in for Facebook Audience Network's AdView (not served here): compile-only, only its config
 * builder types.
 */
package com.facebook.ads;

public interface AdView {

    interface AdViewLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }
}

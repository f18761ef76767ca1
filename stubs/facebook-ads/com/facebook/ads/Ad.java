/*
 * Stand-in for Facebook Audience Network's Ad (not served here): compile-only, the load-config
 * types the project's *Configs delegates return.
 */
package com.facebook.ads;

public interface Ad {

    interface LoadAdConfig {
    }

    interface LoadConfigBuilder {

        LoadAdConfig build();

        LoadConfigBuilder withBid(String bidPayload);
    }
}

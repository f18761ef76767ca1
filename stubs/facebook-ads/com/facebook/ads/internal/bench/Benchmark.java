/*
 * Stand-in for Facebook Audience Network's internal Benchmark annotation (not served here):
 * compile-only, the time limits the project's *Configs delegates are marked with.
 */
package com.facebook.ads.internal.bench;

public @interface Benchmark {

    int failAtMillis();

    int warnAtMillis();
}

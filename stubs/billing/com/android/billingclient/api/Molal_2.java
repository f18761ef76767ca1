/*
 * Stand-in for Google Play Billing's BillingClientStateListener (not served here), under the names
 * the app calls: Interresponsible = onBillingSetupFinished, Schnauzers =
 * onBillingServiceDisconnected.
 */
package com.android.billingclient.api;

public interface Molal_2 {

    void Interresponsible(Malhonest_2 billingResult);

    void Schnauzers();
}

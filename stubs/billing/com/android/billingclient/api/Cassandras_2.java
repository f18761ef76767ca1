/*
 * Stand-in for Google Play Billing's PurchasesUpdatedListener (not served here), under the name the
 * app calls: told the result of a purchase flow.
 */
package com.android.billingclient.api;

import java.util.List;

public interface Cassandras_2 {

    void onPurchasesUpdated(Malhonest_2 billingResult, List<Purchase> purchases);
}

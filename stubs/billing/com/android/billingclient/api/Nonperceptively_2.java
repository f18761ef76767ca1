/*
 * Stand-in for Google Play Billing's PurchasesResponseListener (not served here), under the names
 * the app calls (Interresponsible = onQueryPurchasesResponse): told the purchases held.
 */
package com.android.billingclient.api;

import java.util.List;

public interface Nonperceptively_2 {

    void Interresponsible(Malhonest_2 billingResult, List<Purchase> purchases);
}

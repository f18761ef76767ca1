/*
 * Stand-in for Google Play Billing's ProductDetailsResponseListener (not served here), under the
 * name the app calls: told the details of the asked products.
 */
package com.android.billingclient.api;

import java.util.List;

public interface Elaphurus_2 {

    void onProductDetailsResponse(Malhonest_2 billingResult, List<Alarmable_2> productDetailsList);
}

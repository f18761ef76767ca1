/*
 * Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (not served here): told
 * the result of an acknowledgement.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(Malhonest_2 billingResult);
}

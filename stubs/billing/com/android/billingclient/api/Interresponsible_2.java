/*
 * Stand-in for Google Play Billing's AcknowledgePurchaseParams (not served here), under the names
 * the app calls (static Schnauzers = newBuilder; Builder Schnauzers = setPurchaseToken,
 * Interresponsible = build): the token of the purchase to acknowledge.
 */
package com.android.billingclient.api;

public class Interresponsible_2 {

    final String purchaseToken;

    private Interresponsible_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder Schnauzers() {
        return new Builder();
    }

    public static class Builder {

        private String purchaseToken;

        public Builder Schnauzers(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public Interresponsible_2 Interresponsible() {
            return new Interresponsible_2(purchaseToken);
        }
    }
}

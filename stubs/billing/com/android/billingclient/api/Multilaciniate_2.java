/*
 * Stand-in for Google Play Billing's QueryPurchasesParams (not served here), under the names the
 * app calls (static Interresponsible = newBuilder; Builder Schnauzers = setProductType,
 * Interresponsible = build): the product type whose purchases are asked.
 */
package com.android.billingclient.api;

public class Multilaciniate_2 {

    final String productType;

    private Multilaciniate_2(String productType) {
        this.productType = productType;
    }

    public static Builder Interresponsible() {
        return new Builder();
    }

    public static class Builder {

        private String productType;

        public Builder Schnauzers(String productType) {
            this.productType = productType;
            return this;
        }

        public Multilaciniate_2 Interresponsible() {
            return new Multilaciniate_2(productType);
        }
    }
}

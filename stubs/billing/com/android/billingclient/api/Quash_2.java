/*
 * Stand-in for Google Play Billing's QueryProductDetailsParams and its Product (Schnauzers_2) (not
 * served here), under the names the app calls (static Interresponsible = newBuilder; Builder
 * Schnauzers = setProductList, Interresponsible = build; Product Builder Schnauzers =
 * setProductId, Tweaky = setProductType, Interresponsible = build): the products (id and type)
 * whose details are asked.
 */
package com.android.billingclient.api;

import java.util.List;

public class Quash_2 {

    final List<Schnauzers_2> productList;

    private Quash_2(List<Schnauzers_2> productList) {
        this.productList = productList;
    }

    public static Builder Interresponsible() {
        return new Builder();
    }

    public static class Builder {

        private List<Schnauzers_2> productList;

        public Builder Schnauzers(List<Schnauzers_2> productList) {
            this.productList = productList;
            return this;
        }

        public Quash_2 Interresponsible() {
            return new Quash_2(productList);
        }
    }

    public static class Schnauzers_2 {

        final String productId;
        final String productType;

        private Schnauzers_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder Interresponsible() {
            return new Builder();
        }

        public static class Builder {

            private String productId;
            private String productType;

            public Builder Schnauzers(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder Tweaky(String productType) {
                this.productType = productType;
                return this;
            }

            public Schnauzers_2 Interresponsible() {
                return new Schnauzers_2(productId, productType);
            }
        }
    }
}

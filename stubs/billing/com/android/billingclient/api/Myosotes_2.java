/*
 * Stand-in for Google Play Billing's BillingFlowParams and its ProductDetailsParams (Schnauzers_2)
 * (not served here), under the names the app calls (static Interresponsible = newBuilder; Builder
 * Schnauzers = setProductDetailsParamsList, Interresponsible = build; ProductDetailsParams Builder
 * Tweaky = setProductDetails, Schnauzers = setOfferToken, Interresponsible = build): the products
 * and offers a purchase flow is launched for.
 */
package com.android.billingclient.api;

import java.util.List;

public class Myosotes_2 {

    final List<Schnauzers_2> productDetailsParamsList;

    private Myosotes_2(List<Schnauzers_2> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static Builder Interresponsible() {
        return new Builder();
    }

    public static class Builder {

        private List<Schnauzers_2> productDetailsParamsList;

        public Builder Schnauzers(List<Schnauzers_2> productDetailsParamsList) {
            this.productDetailsParamsList = productDetailsParamsList;
            return this;
        }

        public Myosotes_2 Interresponsible() {
            return new Myosotes_2(productDetailsParamsList);
        }
    }

    public static class Schnauzers_2 {

        final Alarmable_2 productDetails;
        final String offerToken;

        private Schnauzers_2(Alarmable_2 productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder Interresponsible() {
            return new Builder();
        }

        public static class Builder {

            private Alarmable_2 productDetails;
            private String offerToken;

            public Builder Tweaky(Alarmable_2 productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder Schnauzers(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public Schnauzers_2 Interresponsible() {
                return new Schnauzers_2(productDetails, offerToken);
            }
        }
    }
}

/*
 * Stand-in for Google Play Billing's ProductDetails (not served here), under the names the app
 * calls: Schnauzers = getProductId, Metacentral = getSubscriptionOfferDetails; offer
 * Interresponsible = getOfferToken, Schnauzers = getPricingPhases; phases Interresponsible =
 * getPricingPhaseList; phase Interresponsible = getPriceAmountMicros, Schnauzers =
 * getPriceCurrencyCode. Other code names it ProductDetails (RealNames.kt).
 * A subscription with the asked product id and one offer, whose token is made from the id and whose
 * one pricing phase is 0 micros in "USD".
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Alarmable_2 {

    private final String productId;

    Alarmable_2(String productId) {
        this.productId = productId;
    }

    public String Schnauzers() {
        return productId;
    }

    public List<SubscriptionOfferDetails> Metacentral() {
        return Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId));
    }

    public static class SubscriptionOfferDetails {

        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String Interresponsible() {
            return offerToken;
        }

        public PricingPhases Schnauzers() {
            return new PricingPhases();
        }
    }

    public static class PricingPhases {

        public List<PricingPhase> Interresponsible() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public static class PricingPhase {

        public long Interresponsible() {
            return 0L;
        }

        public String Schnauzers() {
            return "USD";
        }
    }
}

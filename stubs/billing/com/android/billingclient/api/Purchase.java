/*
 * Stand-in for Google Play Billing's Purchase (not served here), with the member names the app
 * calls: Schnauzers = getProducts, Tweaky = getPurchaseState, Myosotes = isAcknowledged,
 * Metacentral = getPurchaseToken. Only made by BillingClient.addTestPurchase, as a PURCHASED (1)
 * purchase of one product, unacknowledged until acknowledgePurchase.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {

    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> Schnauzers() {
        return Collections.singletonList(productId);
    }

    public int Tweaky() {
        return 1;
    }

    public boolean Myosotes() {
        return acknowledged;
    }

    public String Metacentral() {
        return purchaseToken;
    }
}

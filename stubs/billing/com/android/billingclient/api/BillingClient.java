/*
 * Stand-in for Google Play Billing's BillingClient (not served here). It answers as for a user who
 * has not paid: startConnection reports OK (0) on the main Looper and the client is ready after
 * that; queryPurchasesAsync returns the purchases held (none unless a test added one);
 * queryProductDetailsAsync returns one subscription offer for each asked product id (price 0
 * micros, "USD"); launchBillingFlow returns OK and then reports USER_CANCELED (1) with no purchase
 * through the PurchasesUpdatedListener, so the app's own failure path shows. It never purchases by
 * itself.
 *
 * Test hooks (only a test's own call adds a purchase):
 *   BillingClient.addTestPurchase(productId) holds a PURCHASED, unacknowledged purchase of that
 *   product; acknowledgePurchase marks it acknowledged and answers OK.
 *   BillingClient.clearTestPurchases() drops every purchase held.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    private static final List<Purchase> purchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static synchronized void addTestPurchase(String productId) {
        purchases.add(new Purchase(productId, "test-token-" + productId + "-" + purchases.size()));
    }

    public static synchronized void clearTestPurchases() {
        purchases.clear();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(0, ""));
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        post(() -> {
            List<Purchase> held;
            synchronized (BillingClient.class) {
                held = new ArrayList<>(purchases);
            }
            responseListener.onQueryPurchasesResponse(new BillingResult(0, ""), held);
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        post(() -> {
            List<ProductDetails> details = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.productList) {
                details.add(new ProductDetails(product.productId));
            }
            responseListener.onProductDetailsResponse(new BillingResult(0, ""), details);
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        post(() -> listener.onPurchasesUpdated(new BillingResult(1, "User canceled"), null));
        return new BillingResult(0, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        post(() -> {
            synchronized (BillingClient.class) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseToken().equals(params.purchaseToken)) purchase.acknowledged = true;
                }
            }
            responseListener.onAcknowledgePurchaseResponse(new BillingResult(0, ""));
        });
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

/*
 * Stand-in for Google Play Billing's BillingClient (not served here), under the names the app
 * calls: static Metacentral = newBuilder; Builder Tweaky = setListener, Schnauzers =
 * enablePendingPurchases, Interresponsible = build; Schnauzers = isReady, Malhonest =
 * startConnection, Myosotes = queryPurchasesAsync, Molal = queryProductDetailsAsync, Tweaky =
 * launchBillingFlow, Interresponsible = acknowledgePurchase. Tests reach it as BillingClient
 * (RealNames.kt).
 *
 * It answers as for a user who has not paid: startConnection reports OK (0) on the main Looper and
 * the client is ready after that; queryPurchasesAsync returns the purchases held (none unless a
 * test added one); queryProductDetailsAsync returns one subscription offer for each asked product
 * id (price 0 micros, "USD"); launchBillingFlow returns OK and then reports USER_CANCELED (1) with
 * no purchase through the purchases-updated listener, so the app's own failure path shows. It
 * never purchases by itself.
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

public class Tweaky_2 {

    private static final List<Purchase> purchases = new ArrayList<>();

    private final Cassandras_2 listener;
    private boolean ready;

    private Tweaky_2(Cassandras_2 listener) {
        this.listener = listener;
    }

    public static Builder Metacentral(Context context) {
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

    public boolean Schnauzers() {
        return ready;
    }

    public void Malhonest(Molal_2 stateListener) {
        post(() -> {
            ready = true;
            stateListener.Interresponsible(new Malhonest_2(0, ""));
        });
    }

    public void Myosotes(Multilaciniate_2 params, Nonperceptively_2 responseListener) {
        post(() -> {
            List<Purchase> held;
            synchronized (Tweaky_2.class) {
                held = new ArrayList<>(purchases);
            }
            responseListener.Interresponsible(new Malhonest_2(0, ""), held);
        });
    }

    public void Molal(Quash_2 params, Elaphurus_2 responseListener) {
        post(() -> {
            List<Alarmable_2> details = new ArrayList<>();
            for (Quash_2.Schnauzers_2 product : params.productList) {
                details.add(new Alarmable_2(product.productId));
            }
            responseListener.onProductDetailsResponse(new Malhonest_2(0, ""), details);
        });
    }

    public Malhonest_2 Tweaky(Activity activity, Myosotes_2 params) {
        post(() -> listener.onPurchasesUpdated(new Malhonest_2(1, "User canceled"), null));
        return new Malhonest_2(0, "");
    }

    public void Interresponsible(Interresponsible_2 params, AcknowledgePurchaseResponseListener responseListener) {
        post(() -> {
            synchronized (Tweaky_2.class) {
                for (Purchase purchase : purchases) {
                    if (purchase.Metacentral().equals(params.purchaseToken)) purchase.acknowledged = true;
                }
            }
            responseListener.onAcknowledgePurchaseResponse(new Malhonest_2(0, ""));
        });
    }

    public static class Builder {

        private Cassandras_2 listener;

        public Builder Tweaky(Cassandras_2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder Schnauzers() {
            return this;
        }

        public Tweaky_2 Interresponsible() {
            return new Tweaky_2(listener);
        }
    }
}

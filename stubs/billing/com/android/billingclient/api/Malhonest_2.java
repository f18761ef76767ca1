/*
 * Stand-in for Google Play Billing's BillingResult (not served here), under the names the app
 * calls: Schnauzers = getResponseCode (0 OK, 1 USER_CANCELED, ...), Interresponsible =
 * getDebugMessage. Other code names it BillingResult (RealNames.kt).
 */
package com.android.billingclient.api;

public class Malhonest_2 {

    private final int responseCode;
    private final String debugMessage;

    Malhonest_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int Schnauzers() {
        return responseCode;
    }

    public String Interresponsible() {
        return debugMessage;
    }
}

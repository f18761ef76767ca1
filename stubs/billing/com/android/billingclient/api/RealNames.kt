/*
 * Stand-in for Google Play Billing (not served here): the real names that code other than
 * VipInfoManager uses, for the same classes the app calls under other names.
 */
package com.android.billingclient.api

typealias BillingClient = Tweaky_2
typealias BillingResult = Malhonest_2
typealias ProductDetails = Alarmable_2

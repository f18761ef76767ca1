/*
 * Runs a subscription purchase flow through the Android billing client and keeps a cached VIP flag
 * in step with the purchases that client reports. connect() builds the client once and makes up to
 * five connection attempts. Each successful attempt queries existing "subs" purchases, then
 * acknowledges them or clears the VIP flag. startPurchase() connects if needed and looks for an
 * existing purchase of the requested product. It then either finishes that order or queries
 * product details and launches the billing flow, whose result comes back through
 * purchasesUpdatedListener into handlePurchase. Every outcome is logged as a "vip_purchase_result"
 * analytics event, shown as a toast and reported to the single registered Listener.
 */
package com.melnora.chat.ai.ui.vip

import Beguiled.Molal_2

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.Alarmable_2
import com.android.billingclient.api.Cassandras_2
import com.android.billingclient.api.Elaphurus_2
import com.android.billingclient.api.Interresponsible_2
import com.android.billingclient.api.Malhonest_2
import com.android.billingclient.api.Multilaciniate_2
import com.android.billingclient.api.Myosotes_2
import com.android.billingclient.api.Nonperceptively_2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Quash_2
import com.android.billingclient.api.Tweaky_2
import com.blankj.utilcode.util.ToastUtils
import com.melnora.chat.ai.base.BaseApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reached through instance, so all fields below are shared by every caller, and only the listener
 * registered last receives callbacks.
 */
class VipInfoManager {

    private val TAG = VipInfoManager::class.java.simpleName
    /**
     * Created by initBillingClient and never replaced here, so every connection attempt and query
     * reuses the same client.
     */
    private var billingClient: Tweaky_2? = null
    /**
     * Set true when retryConnect's connection succeeds and false when the disconnect callback
     * fires; while true, retryConnect returns at once.
     */
    private var isConnected = false
    /**
     * Set to null by queryAndLaunch and read by handlePurchase for the price, currency and product
     * id it reports, which fall back to 0 and empty strings when it is null.
     */
    private var productDetails: Alarmable_2? = null
    private var listener: Listener? = null
    /**
     * Counts attempts made by retryConnect; nothing in this class lowers it, so at most five
     * attempts are made over the object's life.
     */
    private var retryCount = 0
    /**
     * Seeded from the cached flag on first access, so observers see the last stored VIP state
     * before any billing query finishes.
     */
    private val mutableVipState by lazy {
        MutableLiveData(Velbelio.CacheHelper.getBoolean("sp_key_iap_is_vip", false))
    }
    /**
     * Read-only view of mutableVipState; setVip updates it with postValue, so observers are
     * notified on the main thread, not synchronously.
     */
    val vipState: LiveData<Boolean>
        get() {
            return mutableVipState
        }
    /**
     * Set when queryAndLaunch starts a purchase and attached to every analytics event; an empty
     * string is logged before the first attempt.
     */
    private var currentProductId: String? = null
    /**
     * Receives the result of each launched billing flow. Code 0 with a non-null, non-empty list
     * sends each purchase to handlePurchase. An empty list, code 1 (treated as a user cancel) and
     * every other code are each logged, toasted and reported to the listener with that code.
     */
    private val purchasesUpdatedListener = Cassandras_2 { billingResult, subsList ->
        if (billingResult.Schnauzers() == 0 && null != subsList) {
            if (subsList.size == 0) {
                trackPurchaseResult(false, "31, purchases.size=0")
                listener?.onSubsFailure(billingResult.Schnauzers(), "error")
                showToast("Google Play error. Please try again")
            } else {
                for (purchase in subsList) {
                    handlePurchase(purchase)
                }
            }
        } else if (billingResult.Schnauzers() == 1) {
            trackPurchaseResult(false, "39, user cancel")
            listener?.onSubsFailure(billingResult.Schnauzers(), "cancel")
            showToast("User cancel")
        } else {
            trackPurchaseResult(false, "43, ${billingResult.Schnauzers()}, ${billingResult.Interresponsible()}")
            // Handle any other error codes
            showToast("Error, please try again")
            listener?.onSubsFailure(
                billingResult.Schnauzers(),
                "error"
            )
        }
    }

    /**
     * Holds the single instance, created on first access to Holder through the JVM's class
     * initialization, which makes that creation lazy and thread-safe.
     */
    private object Holder {
        val instance = VipInfoManager()
    }

    companion object {
        val instance: VipInfoManager
            get() = Holder.instance
    }

    /**
     * Replaces any earlier listener and keeps a strong reference to it until clearListener is
     * called.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    /**
     * The LiveData is seeded with a non-null value, so the cache fallback only applies if that
     * value were null.
     */
    fun isVip(): Boolean {
        return vipState.value ?: Velbelio.CacheHelper.getBoolean("sp_key_iap_is_vip", false)
    }

    /**
     * Builds the client only once; the builder registers purchasesUpdatedListener, so results of
     * every later billing flow land there.
     */
    private fun initBillingClient() {
        if (null == billingClient) {
            billingClient =
                Tweaky_2.Metacentral(BaseApplication.context)
                    .Tweaky(purchasesUpdatedListener)
                    .Schnauzers()
                    .Interresponsible()
        }
    }


    /**
     * Repeated calls reuse the client and return at once when already connected or after five
     * attempts.
     */
    fun connect() {
        initBillingClient()
        retryConnect()
    }

    /**
     * Expects connect() to have built the client. If the client reports it is not ready, a
     * connection is started and the purchase resumes from its callback on code 0; otherwise the
     * purchase proceeds at once.
     */
    fun startPurchase(context: Activity, productId: String) {
        if (billingClient?.Schnauzers() == false) {
            showToast("Connecting Google Play, please try it later")
            billingClient?.Malhonest(
                object : com.android.billingclient.api.Molal_2 {
                    // A disconnect during this attempt is reported as failure -1 and is not
                    // retried here.
                    override fun Schnauzers() {
                        trackPurchaseResult(false, "179, Can not connect google play")
                        listener?.onSubsFailure(
                            -1,
                            "Can not connect google play"
                        )
                    }

                    override fun Interresponsible(billingResult: Malhonest_2) {
                        if (billingResult.Schnauzers() == 0) {
                            launchPurchase(context, productId)
                        } else {
                            trackPurchaseResult(false, "174, Can not connect google play")
                            listener?.onSubsFailure(
                                -1,
                                "Can not connect google play"
                            )
                        }
                    }

                },
            )
        } else {
            launchPurchase(context, productId)
        }
    }

    /**
     * Adds the current product id, or an empty string, and the device MCC to each event, so every
     * result can be grouped by product and country code.
     */
    fun trackPurchaseResult(code: Boolean, result: String) {
        val params = Bundle().apply {
            putBoolean("code", code)
            putString("result", result)
            putString("product_id", currentProductId ?: "")
            putString("mcc", Ixnevik.DeviceInfo.getMcc(BaseApplication.context))
        }
        Beguiled.Analytics.logEvent("vip_purchase_result", params)
    }

    /**
     * Queries current "subs" purchases first, so an order that was already paid is finished by
     * handleOrLaunch instead of being bought again.
     */
    fun launchPurchase(context: Activity, productId: String) {
        val params = Multilaciniate_2.Interresponsible()
            .Schnauzers("subs")
            .Interresponsible()
        billingClient?.Myosotes(
            params,
        ) { billingResult, purchases ->
            CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
                if (billingResult.Schnauzers() == 0) {
                    val purchase = findPurchase(purchases, productId)
                    withContext(Dispatchers.Main) {
                        handleOrLaunch(context, productId, purchase)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        trackPurchaseResult(false, "191, ${billingResult.Schnauzers()}, ${billingResult.Interresponsible()}")
                        listener?.onSubsFailure(
                            billingResult.Schnauzers(),
                            billingResult.Interresponsible()
                        )
                        showToast("Can not query the product, Please check your network and try again")
                        Log.e(TAG, "goPay Failed to query incomplete orders")
                    }
                }
            }
        }
    }

    /**
     * Returns the first purchase whose first product id equals productId, or null for a null list,
     * an empty list or no match.
     */
    private fun findPurchase(
        purchases: List<Purchase>?,
        productId: String,
    ): Purchase? {
        if (purchases != null) {
            for (purchase in purchases) {
                if (purchase.Schnauzers()[0] == productId) {
                    return purchase
                }
            }
        }
        return null
    }

    private fun handleOrLaunch(
        context: Activity,
        productId: String,
        purchase: Purchase?,
    ) {
        if (purchase != null) {
            // The user purchased the subscription already, need to finish the order
            handlePurchase(purchase)
        } else {
            // The user has not purchased this subscription, launch the payment process
            queryAndLaunch(context, productId)
        }
    }

    /**
     * Re-checks the client because the connection may have dropped since the purchase query; this
     * failure uses code -2.
     */
    private fun queryAndLaunch(context: Activity, productId: String) {
        if (null == billingClient || !billingClient!!.Schnauzers()) {
            trackPurchaseResult(false, "224, Can not connect google play")
            showToast("Can not connect google play")
            listener?.onSubsFailure(-2, "Can not connect google play")
        } else {
            currentProductId = productId
            productDetails = null
            // On code 0 with a non-empty list, it picks the entry whose id equals productId; if
            // none matches, launchBillingFlow receives null and reports -3. Code 2 gets a
            // service-unavailable toast and other codes a generic one; all of these failures
            // report -1.
            queryProductDetails(productId, "subs") { billingResult, productDetails ->
                when (billingResult.Schnauzers()) {
                    0 -> {
                        if (productDetails.isNotEmpty()) {
                            val productDetail =
                                productDetails.find { it.Schnauzers() == productId }
                            launchBillingFlow(context, productDetail)
                        } else {
                            trackPurchaseResult(false, "235, product list is empty")
                            showToast("Error, please try again")
                            listener?.onSubsFailure(
                                -1,
                                "Can not fetch the product list"
                            )
                        }
                    }

                    2 -> {
                        trackPurchaseResult(false, "242, ${billingResult.Schnauzers()}, ${billingResult.Interresponsible()}")
                        showToast("Error, Google Play service unavailable, please try again")
                        listener?.onSubsFailure(
                            -1,
                            "Can not fetch the product list"
                        )
                    }
                    else -> {
                        trackPurchaseResult(false, "242, ${billingResult.Schnauzers()}, ${billingResult.Interresponsible()}")
                        showToast("Error, please try again")
                        listener?.onSubsFailure(
                            -1,
                            "Can not fetch the product list"
                        )
                    }
                }
            }
        }
    }

    /**
     * A blank productId returns without calling the listener, so the caller gets no callback at
     * all in that case.
     */
    private fun queryProductDetails(
        productId: String,
        productType: String,
        listener: Elaphurus_2,
    ) {
        if (productId.isBlank()) return
        val queryProductDetailsParams = Quash_2.Interresponsible()
            .Schnauzers(
                listOf(
                    Quash_2.Schnauzers_2.Interresponsible()
                        .Schnauzers(productId)
                        .Tweaky(productType)
                        .Interresponsible(),
                )
            ).Interresponsible()
        billingClient?.Molal(queryProductDetailsParams, listener)
    }

    /**
     * A null productDetail is reported as -3 with a long toast and launches nothing. Otherwise,
     * the first offer's token is used, or an empty string when the product has no offers.
     */
    private fun launchBillingFlow(
        context: Activity,
        productDetail: Alarmable_2?,
    ) {
        if (null == productDetail) {
            trackPurchaseResult(false, "252, productDetail is null")
            listener?.onSubsFailure(-3, "can not find the product")
            ToastUtils.showLong("The product is offline, please contact the service")
            return
        }
        val productDetailsParamsList =
            listOf(
                Myosotes_2.Schnauzers_2.Interresponsible()
                    .Tweaky(productDetail)
                    .Schnauzers(productDetail.Metacentral()?.getOrNull(0)?.Interresponsible() ?: "")
                    // to get an offer token, get the subscription offers from
                    // the ProductDetails.subscriptionOfferDetails() field.
                    .Interresponsible(),
            )
        val billingFlowParams =
            Myosotes_2.Interresponsible()
                .Schnauzers(productDetailsParamsList)
                .Interresponsible()
        // The return value is ignored; the purchase outcome arrives later in
        // purchasesUpdatedListener.
        billingClient?.Tweaky(context, billingFlowParams)
    }

    /**
     * Example: retryCount starts at 0, calls one to five raise it to 1–5 and try to connect, and
     * the sixth raises it to 6 and returns. A disconnect retries immediately with no delay, and a
     * successful connection checks subscriptions right away.
     */
    private fun retryConnect() {
        if (isConnected) return
        if (++retryCount > 5) return
        initBillingClient()
        billingClient?.Malhonest(
            object : com.android.billingclient.api.Molal_2 {
                override fun Schnauzers() {
                    retryConnect()
                    isConnected = false
                }

                override fun Interresponsible(billingResult: Malhonest_2) {
                    // A non-zero code leaves isConnected false and makes no further attempt from
                    // here.
                    if (billingResult.Schnauzers() == 0) {
                        isConnected = true
                        // Query the status of the plan being subscribed to
                        checkSubscriptions()
                    }
                }
            },
        )
    }

    /**
     * Runs after each successful connection and from refreshPurchases. An empty list clears VIP,
     * and each listed purchase goes through acknowledgeIfNeeded, which can only set VIP true.
     */
    private fun checkSubscriptions() {
        queryPurchases("subs"){ billingResult, orderList ->
            if (billingResult.Schnauzers() == 0) {
                if (orderList.isNotEmpty()) {
                    for (purchase in orderList) {
                        acknowledgeIfNeeded(purchase)
                    }
                } else {
                    setVip(false)
                }
            }
        }
    }

    /**
     * Acts only on state 1. An already-acknowledged purchase sets VIP at once; otherwise VIP is
     * set only after an acknowledgement returns code 0. Purchases in other states leave the flag
     * unchanged, so a list of only such purchases does not clear VIP.
     */
    private fun acknowledgeIfNeeded(purchase: Purchase) {
        if (purchase.Tweaky() == 1) {
            if (purchase.Myosotes()) {
                setVip(true)
            } else {
                val acknowledgePurchaseParams =
                    Interresponsible_2.Schnauzers()
                        .Schnauzers(purchase.Metacentral())
                        .Interresponsible()
                billingClient?.Interresponsible(
                    acknowledgePurchaseParams,
                ) { billingResult ->
                    if (billingResult.Schnauzers() == 0) {
                        setVip(true)
                    }
                }
            }
        }
    }

    /**
     * Returns silently when the client reports it is not ready, and forwards the callback only on
     * code 0, so callers never see a failed query.
     */
    private fun queryPurchases(productType: String, listener: Nonperceptively_2) {
        if (billingClient?.Schnauzers() == false) return
        val queryPurchasesParams =
            Multilaciniate_2.Interresponsible()
                .Schnauzers(productType)
                .Interresponsible()
        billingClient?.Myosotes(
            queryPurchasesParams,
        ) { billingResult, purchaseList ->
            if (billingResult.Schnauzers() == 0) {
                listener.Interresponsible(billingResult, purchaseList)
            }
        }
    }

    /**
     * State 1 is acknowledged and then reported as success. State 2 (pending) and every other
     * state are reported as failure 6 with the first product id; for other states, isAcknowledge
     * tells the listener whether the purchase was already acknowledged.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.Tweaky() == 1) {
            val params = Interresponsible_2.Schnauzers().Schnauzers(purchase.Metacentral()).Interresponsible()
            billingClient?.Interresponsible(params) { billingResult ->
                when (billingResult.Schnauzers()) {
                    0 -> {
                        // Any exception from the listener, setVip or the revenue report is caught
                        // and reported as failure -1, even though the acknowledgement already
                        // returned code 0.
                        runCatching {
                            trackPurchaseResult(true, "")
                            this.listener?.onSubsSuccess(billingResult, purchase, productDetails, "sub")
                            setVip(true)
                            val pricingPhase =
                                productDetails?.Metacentral()?.firstOrNull()?.Schnauzers()?.Interresponsible()?.firstOrNull()
                            // The price in micros is divided by 1,000,000 for the report: 4990000
                            // becomes "4.99", and missing details give 0, reported as "0.0".
                            val priceMicro = pricingPhase?.Interresponsible() ?: 0L
                            val currencyCode = pricingPhase?.Schnauzers() ?: ""
                            // 商品id
                            val productId = productDetails?.Schnauzers() ?: ""
                            // Reports the price string, currency, product id and the last source
                            // from DefaultPurchaseFragment in that order.
                            Molal_2.Tweaky(
                                (priceMicro.toDouble() / 1000000).toString(),
                                currencyCode,
                                productId,
                                DefaultPurchaseFragment.getLastSource(),
                            )
                        }.onFailure { e ->
                            trackPurchaseResult(false,  "77: ${e.message}")
                            showToast("Server Error, please try again")
                            listener?.onSubsFailure(-1, "Error")
                        }
                    }

                    else -> {
                        trackPurchaseResult(false,  "83: ${billingResult.Schnauzers()}, ${billingResult.Interresponsible()}")
                        showToast("Server Error, please try again")
                        listener?.onSubsFailure(-1, "Error")
                    }
                }
            }
        } else if (purchase.Tweaky() == 2) {
            trackPurchaseResult(false, "90, The order is pending")
            showToast("The order is pending. Make sure you will pay the order soon and retry later")
            listener?.onSubsFailure(6, "The order is pending", purchase.Schnauzers().first())
        } else {
            if (purchase.Myosotes()) {
                trackPurchaseResult(false, "57, Purchase has been acknowledged")
                showToast("Purchase has been acknowledged")
                listener?.onSubsFailure(
                    6,
                    "purchase has been acknowledged",
                    purchase.Schnauzers().first(),
                    true,
                )
            } else {
                trackPurchaseResult(false, "97, The purchase can't be finished")
                showToast("The purchase can't be finished. Please try later.")
                listener?.onSubsFailure(
                    6,
                    "purchase state is not Purchase.PurchaseState.PURCHASED",
                    purchase.Schnauzers().first(),
                    false,
                )
            }
        }
    }

    /**
     * Writes only when the cached value differs, so repeated calls with the same value neither
     * notify observers nor touch the ad flag. VIP true disables ads and false enables them.
     */
    private fun setVip(isVip: Boolean) {
        if (Velbelio.CacheHelper.getBoolean("sp_key_iap_is_vip", false) != isVip) {
            Velbelio.CacheHelper.put("sp_key_iap_is_vip", isVip)
            mutableVipState.postValue(isVip)
            if (isVip) {
                Bravirex.AdFlags.adsEnabled = false
            } else {
                Bravirex.AdFlags.adsEnabled = true
            }
        }
    }

    /**
     * Re-runs the subscription check; it does nothing visible when the client is not ready or the
     * query fails.
     */
    fun refreshPurchases() {
        checkSubscriptions()
    }

    /**
     * Created with the main looper, so showToast can be called from any thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun showToast(message: String) {
        mainHandler.post {
            com.melnora.chat.ai.widgets.Malhonest_2.show(message)
        }
    }

    /**
     * Codes passed to onSubsFailure in this class are billing result codes, -1, -2, -3 and 6. Only
     * the code-6 calls pass a product id, and isAcknowledge is true only for an
     * already-acknowledged purchase.
     */
    interface Listener {
        fun onSubsFailure(
            code: Int,
            message: String?,
            productId: String = "",
            isAcknowledge: Boolean = false,
        )

        /**
         * Called only from handlePurchase after a successful acknowledgement, always with type
         * "sub".
         */
        fun onSubsSuccess(
            billingResult: Malhonest_2?,
            purchase: Purchase?,
            productDetails: Alarmable_2?,
            type: String,
        )
    }
}

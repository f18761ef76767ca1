/*
 * Base screen for subscription purchases. purchase() logs an analytics event, shows a loading
 * dialog and starts the purchase through the VipInfoManager singleton. The iapListener callbacks
 * then end that flow: on failure they close the dialog, and on success they log the event and move
 * to the success screen. The loadingDialog field is the state shared by these paths.
 */
package com.melnora.chat.ai.ui.vip

import Beguiled.Analytics
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ai.friend.chat.bot.R
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.melnora.chat.ai.ui.browser.BrowserActivity
import com.melnora.chat.ai.widgets.LoadingDialogKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BasePurchaseFragment : Fragment() {
    /**
     * Set by showLoading and cleared by dismissLoading, so it is non-null only while a dialog from
     * this fragment may be showing.
     */
    private var loadingDialog: LoadingDialogKit? = null
    /**
     * Read once, on first access, from the "from_source" argument. It is an empty string when
     * there are no arguments or the key is absent.
     */
    val fromSource: String by lazy {
        arguments?.getString("from_source", "") ?: ""
    }


    val iapListener = object : VipInfoManager.Listener {

        /**
         * 购买或者消耗失败
         * @param responseCode 错误码
         * @param debugMessage 错误消息
         * @param productId 商品ID
         */
        override fun onSubsFailure(
            responseCode: Int,
            debugMessage: String?,
            productId: String,
            subsSupported: Boolean
        ) {
            // Posted to the main dispatcher in the fragment's lifecycleScope, so it is dropped if
            // the fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                dismissLoading()
            }
        }

        /**
         * 订阅并且确认成功回调
         * @param acknowledgePurchaseResponseListener 如果需要延迟确认，需要调用相关方法，插入数据库后，确认订阅
         * @param purchaseType inapp是消耗型商品，确认后会消耗掉
         * 何时调用下方方法：
         * 1.自动确认：不调用任何方法
         * 2.延迟确认：请调用consumePurchase或者acknowledgePurchase
         * 3.延迟确认：请传给vipinfomanager，acknowledgeDelaySubscription方法
         */

        override fun onSubsSuccess(
            result: BillingResult?,
            purchase: Purchase?,
            productDetails: ProductDetails?,
            purchaseType: String
        ) {
            Analytics.logEvent("vip_sub_success")
            // The billing result, purchase and product details are not used here. Success
            // only logs the event and closes the screen.
            lifecycleScope.launch(Dispatchers.Main) {
                closeAfterSuccess()
            }
        }
    }


    fun openTerms() {
        activity?.apply {
            BrowserActivity.open(
                this,
                "https://app-terms.example/chat_term_use.html",
                getString(R.string.main_terms_of_user)
            )
        }
    }

    fun dismissLoading() {
        // Clearing the reference makes a second call a no-op.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun purchase(productId: String) {
        val bundle = Bundle().apply {
            putString("product_id", productId)
        }
        Analytics.logEvent("vip_purchase_buy", bundle)
        // With no attached activity, the event is still logged, but no dialog appears and no
        // purchase starts.
        activity?.let {
            showLoading()
            VipInfoManager.instance.startPurchase(it, productId)
        }
    }

    fun showLoading() {
        loadingDialog = LoadingDialogKit.create()
        loadingDialog?.show(childFragmentManager)
    }

    fun closeAfterSuccess() {
        // The dialog is closed before the host activity finishes, and the success screen is
        // started first.
        dismissLoading()
        activity?.let {
            PurchaseSuccessActivity.start(it, false)
            it.finish()
        }
    }

    fun resetBilling() {
        VipInfoManager.instance.refreshPurchases()
    }
}

/*
 * Shows the screen after a purchase, with all of its setup in onCreate and none in initData. An
 * intent flag decides whether the unsubscribe section is visible. Its button asks for confirmation
 * in a dialog, and a positive answer opens the Play Store subscriptions page. The close button
 * acts like a back press.
 */
package com.melnora.chat.ai.ui.vip

import Arround.ActivityPurchaseSuccessBinding

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.BarUtils
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.ui.dialog.CommonAlertDialogBuilder
import com.melnora.chat.ai.util.setOnSingleClickListener

class PurchaseSuccessActivity : BaseActivity() {

    private val subscriptionsUrl = "https://play.google.com/store/account/subscriptions"
    private lateinit var binding: ActivityPurchaseSuccessBinding

    /**
     * This defaults to true, so an intent without the extra still shows the unsubscribe section.
     */
    private val showUnsubscribe by lazy {
        intent.getBooleanExtra("show_unsubscribe", true)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // Close goes through the single-click listener, which drops a quick second tap.
        binding.closeButton.setOnSingleClickListener(needAd = true) { onCloseClick(it) }
        setListeners()
        updateUnsubscribeVisibility()
    }

    /**
     * Only the positive button leads to openSubscriptions, and the negative button passes an empty
     * action.
     */
    private fun onUnsubscribeClick(v: View) {
        CommonAlertDialogBuilder(this).setTitle(getString(R.string.unsubscribe_tip))
            .setPositiveButton(getString(R.string.yes)) { openSubscriptions() }
            .setNegativeButton(getString(R.string.no_now)) {}.build()
    }

    /**
     * Closing goes through onBackPressed, so the close button and the system back key follow the
     * same path.
     */
    private fun onCloseClick(v: View) {
        onBackPressed()
    }

    private fun setListeners() {
        binding.unsubscribeButton.setOnClickListener { onUnsubscribeClick(it) }
    }

    /**
     * runCatching swallows any failure from startActivity, for example when no app can handle the
     * view intent, so the tap then does nothing.
     */
    private fun openSubscriptions() {
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(subscriptionsUrl)))
        }
    }

    private fun updateUnsubscribeVisibility() {
        binding.unsubscribeLayout.isVisible = showUnsubscribe
    }

    companion object {

        fun start(context: Context, showUnsubscribe: Boolean) {
            val intent = Intent(context, PurchaseSuccessActivity::class.java)
            intent.putExtra("show_unsubscribe", showUnsubscribe)
            context.startActivity(intent)
        }
    }
}

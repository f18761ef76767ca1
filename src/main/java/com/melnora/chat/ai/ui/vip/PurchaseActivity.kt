/*
 * Hosts the purchase screen. start() puts a source string into the intent, and initData inflates
 * the layout, logs an "open_vip" event, increments a class-wide counter and adds a
 * DefaultPurchaseFragment built from that source into the container. On back, up to two ads may
 * show before the default back handling runs.
 */
package com.melnora.chat.ai.ui.vip

import Arround.PurchaseBinding

import Bravirex.InterstitialManager

import Beguiled.Analytics

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.base.install.InstallReferrerAttributionHandler
import com.melnora.chat.ai.ui.main.HomeActivity

class PurchaseActivity : BaseActivity() {

    private lateinit var binding: PurchaseBinding

    /**
     * This is read on first use, and a missing or null extra becomes an empty string.
     */
    private val fromSource by lazy {
        intent.getStringExtra("from_source") ?: ""
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = PurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        Analytics.logEvent("open_vip")
        openCount++
        FragmentUtils.add(
            supportFragmentManager,
            DefaultPurchaseFragment.newInstance(fromSource), R.id.container
        )
    }

    /**
     * The two ad checks are independent, so a non-organic install where HomeActivity reports no ad
     * shown can get both ads, one after the other, before super.onBackPressed runs.
     */
    override fun onBackPressed() {
        if (!HomeActivity.isShowAd()) {
            HomeActivity.showBackAutoAd(this)
        }
        if (!InstallReferrerAttributionHandler.isOrganicInstall()) {
            InterstitialManager.show(
                this,
                "ad_scene_close_purchase"
            )
        }
        super.onBackPressed()
    }

    companion object {

        private var openCount = 0

        /**
         * A null fromSource is stored as a null extra, which the fromSource property then reads as
         * an empty string.
         */
        fun start(context: Context, fromSource: String? = "") {
            val intent = Intent(context, PurchaseActivity::class.java)
            intent.putExtra("from_source", fromSource)
            context.startActivity(intent)
        }
    }

}

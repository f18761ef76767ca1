package com.melnora.chat.ai.ui

import Dorbelix.AdConsent
import Weldetra.NotificationChannels

import android.content.Intent
import android.os.Bundle

import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.cloud.PurchaseCloudManager
import com.melnora.chat.ai.cloud.RoleConfigManager
import com.melnora.chat.ai.data.ChatConfigManager
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.ui.main.HomeActivity

/**
 * Launcher: starts the loaders the other screens read (role list, cloud role and purchase
 * configs, suggested replies, ad consent, notification channels), then opens HomeActivity.
 * The subscription status is refreshed by AiChatApplication.
 */
class SplashActivity : BaseActivity() {

    override fun initData(savedInstanceState: Bundle?) {
        UserRoleListManager.requestCategoryRoleList()
        RoleConfigManager.loadCloudConfig()
        PurchaseCloudManager.loadCloudConfig()
        ChatConfigManager.updateUserSuggestMessage()
        AdConsent.loadConsent(this, null)
        NotificationChannels.createChannels(this)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}

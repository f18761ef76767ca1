/*
 * Downloads the VIP purchase configuration on an IO coroutine, parses it with Gson into
 * VipPurchaseResponse and saves it in AppCache for other code to read.
 */
package com.melnora.chat.ai.cloud

import com.blankj.utilcode.util.GsonUtils
import com.melnora.chat.ai.ui.vip.VipPurchaseResponse

import Ls.HostProvider
import Overwhelmingly.HttpFetcher
import Jaltavan.AppCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PurchaseCloudManager {

    private const val VIP_CONFIG_URL = "https://config-host.example/chat-config/vip_purchase.json"

    /**
     * Set before the coroutine starts, so calls made while a load runs return at once. A failed
     * fetch or parse leaves it true, so every later call returns at once.
     */
    private var loadStarted = false

    fun loadCloudConfig() {
        if (loadStarted) return
        loadStarted = true
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            runCatching {
                val json = HttpFetcher.fetch(HostProvider.configUrl(VIP_CONFIG_URL))
                val config = GsonUtils.fromJson(json, VipPurchaseResponse::class.java)
                AppCache.savePurchaseConfig(config)
                // Only a successful load allows another one
                loadStarted = false
            }
        }
    }
}

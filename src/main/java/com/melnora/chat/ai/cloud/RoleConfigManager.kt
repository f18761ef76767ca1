/*
 * Keeps the photo and video chat role configs in two lists that other code reads directly.
 * loadCloudConfig first fills them from AppCache, or from the bundled asset when the cache has no
 * photo entries. It then downloads the remote config, saves it to AppCache and refills both lists
 * from it.
 */
package com.melnora.chat.ai.cloud

import com.blankj.utilcode.util.GsonUtils
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.response.ChatPhotoConfig
import com.melnora.chat.ai.data.response.ChatVideoConfig
import com.melnora.chat.ai.data.response.RoleConfigResponse

import Ls.HostProvider
import Overwhelmingly.HttpFetcher
import Jaltavan.AppCache

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RoleConfigManager {

    private const val ROLE_CONFIG_URL = "https://config-host.example/chat-config/roles_chat_config.json"

    /**
     * Empty until the first load reaches the cached or bundled step. If the remote step then
     * fails, those contents stay.
     */
    val chatPhotoConfigs = CopyOnWriteArrayList<ChatPhotoConfig>()
    val chatVideoConfigs = CopyOnWriteArrayList<ChatVideoConfig>()

    /**
     * A failure anywhere in the load leaves this true, so later calls return at once.
     */
    private var loadStarted = false

    fun loadCloudConfig() {
        if (loadStarted) return
        loadStarted = true
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            runCatching {
                var cached = AppCache.getRoleConfig()
                // Fall back to the bundled config when nothing is cached yet
                if (cached.chatPhoto.isEmpty()) {
                    // Read as UTF-8, since Kotlin's String(ByteArray) uses that charset.
                    val assetJson = BaseApplication.appContext.assets.open("roles_chat_config.json")
                        .use { String(it.readBytes()) }
                    cached = GsonUtils.fromJson(assetJson, RoleConfigResponse::class.java)
                }
                // They replace what an earlier load left in the lists.
                if (cached.chatPhoto.isNotEmpty()) chatPhotoConfigs.apply { clear() }.addAll(cached.chatPhoto)
                if (cached.chatVideo.isNotEmpty()) chatVideoConfigs.apply { clear() }.addAll(cached.chatVideo)

                val json = HttpFetcher.fetch(HostProvider.configUrl(ROLE_CONFIG_URL))
                val parsed = GsonUtils.fromJson(json, RoleConfigResponse::class.java)
                AppCache.saveRoleConfig(parsed)
                // Unlike the cached step, the remote lists are copied in even when empty, so an
                // empty remote list empties the matching field.
                chatPhotoConfigs.clear()
                chatPhotoConfigs.addAll(parsed.chatPhoto)
                chatVideoConfigs.clear()
                chatVideoConfigs.addAll(parsed.chatVideo)
                // Only a successful load allows another one
                loadStarted = false
            }
        }
    }
}

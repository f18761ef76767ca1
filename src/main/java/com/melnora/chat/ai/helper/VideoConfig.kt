package com.melnora.chat.ai.helper

import com.melnora.chat.ai.cloud.RoleConfigManager

/**
 * The video twin of ChatPhotoPicker: up to count of the role's videos from the cloud role config,
 * in random order; an unknown role gives an empty list.
 */
object VideoConfig {

    fun processVideos(roleId: String, count: Int): List<String> {
        val role = RoleConfigManager.chatVideoConfigs.firstOrNull { it.roleId == roleId } ?: return emptyList()
        return role.videos.shuffled().take(count)
    }
}

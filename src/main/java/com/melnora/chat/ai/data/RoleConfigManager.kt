/*
 * Reads and writes per-role chat background configs held in one map inside Jaltavan.AppCache,
 * saving the whole cached object after every change.
 */
package com.melnora.chat.ai.data

import Garlerio.ChatBackgroundConfig

object RoleConfigManager {

    fun getRoleConfig(roleId: String): ChatBackgroundConfig {
        val config = Jaltavan.AppCache.getRoleConfigVo()
        var roleConfig = config.data[roleId]

        // A missing entry is created with defaults and saved at once, so a read can write.
        if (roleConfig == null) {
            roleConfig = ChatBackgroundConfig()
            config.data[roleId] = roleConfig
            Jaltavan.AppCache.saveRoleConfigVo(config)
        }

        return roleConfig
    }

    fun saveRoleConfig(roleId: String, roleConfig: ChatBackgroundConfig) {
        val config = Jaltavan.AppCache.getRoleConfigVo()
        // Replaces any existing entry for this role.
        config.data[roleId] = roleConfig
        Jaltavan.AppCache.saveRoleConfigVo(config)
    }
}

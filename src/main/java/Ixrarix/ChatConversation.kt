package Ixrarix

import java.util.Date

/**
 * 会话列表（兼容 Java）
 */
data class ChatConversation(
    val id: Long = 0,
    val conversationId: String,
    val conversationName: String = "",
    val roleId: String = "",
    val createTime: Date = Date(),
    val updateTime: Date = Date(),
)

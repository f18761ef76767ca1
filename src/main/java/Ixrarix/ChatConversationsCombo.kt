package Ixrarix

/**
 * 方便查询会话和聊天
 */
data class ChatConversationsCombo(

    val conversation: ChatConversation,

    val messages: List<ChatMessageInfo>
)

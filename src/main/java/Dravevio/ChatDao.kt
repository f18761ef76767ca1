package Dravevio

/**
 * ChatDataBase's DAO: the ChatDataSource queries plus the updates and deletes ChatRepository uses.
 * Conversation row ids are Longs; message ids are the chat_message_info row ids.
 */
interface ChatDao : ChatDataSource {
    suspend fun updateConversationTitle(id: Long, title: String): Int
    suspend fun deleteConversation(id: Long): Int
    suspend fun deleteConversationsByRole(roleId: String): Int
    suspend fun updateMessageStatus(id: Long, status: String): Int
    suspend fun updateMessageTime(id: Long, time: Long): Int
    suspend fun deleteMessage(id: Long): Int
    suspend fun clearAll(): Int
}

/*
 * Declares suspend operations for reading and storing chat conversations and their messages, so
 * callers must run them from a coroutine. Inserts return a Long, and the count methods return Int
 * totals, one bounded by a start and end time.
 */
package Dravevio

import Ixrarix.ChatMessageInfo
import Ixrarix.ChatConversation
import Ixrarix.ChatConversationsCombo

interface ChatDataSource {
    suspend fun queryConversations(roleId: String): List<ChatConversation>
    suspend fun insertConversation(conversation: ChatConversation): Long
    suspend fun queryConversationCombos(conversationId: String): List<ChatConversationsCombo>
    suspend fun insertMessage(chatMessageInfo: ChatMessageInfo): Long
    suspend fun getCount(): Int
    suspend fun getTotalCount(): Int
    suspend fun countMessagesInRange(startTime: Long, endTime: Long): Int
    suspend fun getConversationCountByRole(roleId: String): Int
    suspend fun countMessagesByConversation(conversationId: Long, roleId: String): Int
    suspend fun getMessageCount(conversationId: Long): Int
}

/*
 * Gives callers one entry point for chat data. Conversation and message reads and writes go to the
 * DAO as suspend calls. Role, suggestion and image requests go to ChatRemoteDataSource, and user
 * profile updates go to the ChatRequestApi singleton; both of these are returned as Flows. Most
 * methods pass their result straight through, while createNewConversation and getChatGroups add
 * logic of their own. One instance is shared through getInstance().
 */
package com.melnora.chat.ai.data.repository

import Ixrarix.ChatMessageInfo

import com.melnora.chat.ai.data.ChatDataBase
import com.melnora.chat.ai.data.remote.ChatRemoteDataSource
import com.melnora.chat.ai.data.remote.ChatRequestApi
import com.melnora.chat.ai.data.request.AddRoleParams
import com.melnora.chat.ai.data.request.ChatLocaleUpdateParams
import com.melnora.chat.ai.data.request.ChatUpdateNameParam
import com.melnora.chat.ai.data.request.ChatUserUpdateParams
import com.melnora.chat.ai.data.request.ChatUserRoleImageParams
import com.melnora.chat.ai.data.request.DeleteCustomRoleParams
import com.melnora.chat.ai.data.response.AddCustomRoleResponse
import com.melnora.chat.ai.data.response.ChatCategoryRoleResponse
import com.melnora.chat.ai.data.response.SuggestMessageResponse
import kotlinx.coroutines.flow.Flow

class ChatRepository(
    private val remoteDataSource: ChatRemoteDataSource, private val chatConversationDao: Dravevio.ChatDao
) {
    private val requestApi = ChatRequestApi.getInstance()

    companion object {
        @Volatile
        private var instance: ChatRepository? = null

        // Default arguments are evaluated on every call, so the data source and DAO lookups run
        // even when an instance already exists; arguments given after the first creation are
        // ignored.
        fun getInstance(
            remoteDataSource: ChatRemoteDataSource = ChatRemoteDataSource.getInstance(),
            chatConversationDao: Dravevio.ChatDao = ChatDataBase.database().chatDao()
        ): ChatRepository {
            return instance ?: synchronized(this) {
                instance ?: ChatRepository(remoteDataSource, chatConversationDao).also { instance = it }
            }
        }
    }

    suspend fun insertMessage(message: ChatMessageInfo): Long {
        return chatConversationDao.insertMessage(message)
    }

    suspend fun createNewConversation(text: String, conversationId: String, roleId: String) {
        // Titles keep at most the first 30 characters: a 45-character message becomes a
        // 30-character title, while a 12-character one is kept whole.
        val title = if (text.length > 30) text.take(30) else text
        try {
            // An empty conversationId stores the conversation with an empty id.
            if (conversationId.isNotEmpty()) {
                // Both branches build the same conversation, since the else branch runs only when
                // conversationId is already empty.
                chatConversationDao.insertConversation(
                    Ixrarix.ChatConversation(
                        roleId = roleId, conversationName = title, conversationId = conversationId
                    )
                )
            } else {
                chatConversationDao.insertConversation(
                        Ixrarix.ChatConversation(roleId= roleId, conversationName = title, conversationId = "")
                    )

            }
        } catch (e: Throwable) {
            // Insert failures are printed and swallowed, so callers cannot tell whether the
            // conversation was stored.
            e.printStackTrace()
        }
    }

    /**
     * Remote calls return the data source's Flow unchanged, with no local caching.
     */
    fun suggestMessages(): Flow<SuggestMessageResponse> {
        return remoteDataSource.getUserSuggestMessage()
    }

    // 更新会话标题
    suspend fun updateConversationTitle(conversationId: Long, newTitle: String): Int {
        return chatConversationDao.updateConversationTitle(conversationId, newTitle)
    }

    fun getCategoryRoles(): Flow<ChatCategoryRoleResponse> {
        return remoteDataSource.getCategoryRoleList()
    }

    suspend fun getConversationCombos(conversationId: String): List<Ixrarix.ChatConversationsCombo> {
        return chatConversationDao.queryConversationCombos(conversationId)
    }

    fun deleteCustomRole(params: DeleteCustomRoleParams): Flow<Any> {
        return remoteDataSource.deleteCustomRole(params)
    }

    fun updateRoleImage(params: ChatUserRoleImageParams): Flow<Any?> {
        return remoteDataSource.userChatRoleImage(params)
    }

    // 获取指定角色的所有历史会话
    suspend fun getConversations(roleId: String): List<Ixrarix.ChatConversation> {
        return chatConversationDao.queryConversations(roleId)
    }

    suspend fun getConversationCount() = chatConversationDao.getCount()

    // 删除会话及其所有消息
    suspend fun deleteConversation(conversationId: Long): Int {
        return chatConversationDao.deleteConversation(conversationId)
    }

    suspend fun deleteConversationsByRole(roleId: String): Int {
        return chatConversationDao.deleteConversationsByRole(roleId)
    }

    suspend fun updateMessageStatus(id: Long, status: String): Int {
        return chatConversationDao.updateMessageStatus(id, status)
    }

    suspend fun clearAll(): Int {
        return chatConversationDao.clearAll()
    }

    fun addCustomRole(params: AddRoleParams): Flow<AddCustomRoleResponse> {
        return remoteDataSource.addCustomRole(params)
    }

    // 按会话顺序取出角色的全部会话及其消息
    suspend fun getChatGroups(roleId: String): List<Ixrarix.ChatConversationsCombo> {
        // Makes one queryConversationCombos call per conversation, so a role with 5 conversations
        // costs 6 DAO calls, and a role with none yields an empty list.
        return getConversations(roleId).flatMap { chatConversationDao.queryConversationCombos(it.conversationId) }
    }

    suspend fun updateTime(id: Long, time: Long): Int {
        return chatConversationDao.updateMessageTime(id, time)
    }

    suspend fun deleteMessage(id: Long): Int {
        return chatConversationDao.deleteMessage(id)
    }

    /**
     * These three updates delegate to ChatRequestApi rather than to remoteDataSource, so their
     * payloads carry the RequestContent common fields.
     */
    fun updateUser(params: ChatUserUpdateParams): Flow<Any?> {
        return requestApi.updateUser(params)
    }

    fun updateName(params: ChatUpdateNameParam): Flow<Any?> {
        return requestApi.updateName(params)
    }

    fun updateLocale(params: ChatLocaleUpdateParams): Flow<Any?> {
        return requestApi.updateLocale(params)
    }
}

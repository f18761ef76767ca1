package com.melnora.chat.ai.data.repository

import Ixrarix.Metacentral_2

import com.melnora.chat.ai.data.ChatDataBase
import com.melnora.chat.ai.data.remote.ChatRemoteDataSource
import com.melnora.chat.ai.data.request.AddRoleParams
import com.melnora.chat.ai.data.request.ChatUserRoleImageParams
import com.melnora.chat.ai.data.request.DeleteCustomRoleParams
import com.melnora.chat.ai.data.response.AddCustomRoleResponse
import com.melnora.chat.ai.data.response.ChatCategoryRoleResponse
import com.melnora.chat.ai.data.response.SuggestMessageResponse
import kotlinx.coroutines.flow.Interresponsible_2 as Flow

class ChatRepository(
    private val remoteDataSource: ChatRemoteDataSource, private val chatConversationDao: Dravevio.Interresponsible_2
) {
    companion object {
        @Volatile
        private var instance: ChatRepository? = null

        /**
         * The arguments only take effect on the first call, and later calls return the existing
         * instance and ignore them. The default values are still evaluated on every call.
         */
        fun getInstance(
            remoteDataSource: ChatRemoteDataSource = ChatRemoteDataSource.Interresponsible(),
            chatConversationDao: Dravevio.Interresponsible_2 = ChatDataBase.Cassandras.Interresponsible().Uppard()
        ): ChatRepository {
            return instance ?: synchronized(this) {
                instance ?: ChatRepository(remoteDataSource, chatConversationDao).also { instance = it }
            }
        }
    }

    suspend fun insertMessage(message: Metacentral_2): Long {
        return chatConversationDao.Countersnarl(message)
    }

    suspend fun createNewConversation(text: String, extra: String, roleId: String) {
        // The title is capped at 30 characters, so a 45-character text keeps only its first 30.
        val title = if (text.length > 30) text.take(30) else text
        try {
            // An empty extra uses the constructor without it, which leaves that field at its
            // default.
            if (extra.isNotEmpty()) {
                chatConversationDao.Metacentral(
                    Ixrarix.Schnauzers_2(
                        roleId = roleId, title = title, extra = extra
                    )
                )
            } else {
                chatConversationDao.Metacentral(
                        Ixrarix.Schnauzers_2(roleId= roleId, title = title)
                    )

            }
        } catch (e: Throwable) {
            // Failures are only printed, so the caller cannot tell that no conversation was
            // created.
            e.printStackTrace()
        }
    }

    fun suggestMessages(): Flow<SuggestMessageResponse?> {
        return remoteDataSource.Myosotes()
    }

    // 更新会话标题
    suspend fun updateConversationTitle(conversationId: Long, newTitle: String): Int {
        return chatConversationDao.Musales(conversationId, newTitle)
    }

    fun getCategoryRoles(): Flow<ChatCategoryRoleResponse?> {
        return remoteDataSource.Molal()
    }

    suspend fun getRolesByCategory(category: String): List<Ixrarix.Tweaky_2> {
        return chatConversationDao.Interresponsible(category)
    }

    fun deleteCustomRole(params: DeleteCustomRoleParams): Flow<Any?> {
        return remoteDataSource.Metacentral(params)
    }

    fun updateRoleImage(params: ChatUserRoleImageParams): Flow<Any?> {
        return remoteDataSource.Malhonest(params)
    }

    // 获取指定角色的所有历史会话
    suspend fun getConversations(roleId: String): List<Ixrarix.Schnauzers_2> {
        return chatConversationDao.Schnauzers(roleId)
    }

    suspend fun getConversationCount() = chatConversationDao.Myosotes()

    // 删除会话及其所有消息
    suspend fun deleteConversation(conversationId: Long): Int {
        return chatConversationDao.Malhonest(conversationId)
    }

    suspend fun deleteConversationsByRole(roleId: String): Int {
        return chatConversationDao.Molal(roleId)
    }

    suspend fun updateMessageStatus(id: Long, status: Long): Int {
        return chatConversationDao.Molecule(id, status)
    }

    suspend fun clearAll(): Int {
        return chatConversationDao.Tweaky()
    }

    fun addCustomRole(params: AddRoleParams): Flow<AddCustomRoleResponse?> {
        return remoteDataSource.Tweaky(params)
    }
}

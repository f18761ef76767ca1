package com.melnora.chat.ai.data

import Garlerio.ChatUserInfo
import Garlerio.ChatUserListResponse
import Ixrarix.ChatMessageInfo
import Velbelio.CacheHelper
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.response.ChatItem
import com.melnora.chat.ai.ui.chat.manager.ChatIdGenerator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Room (through ChatRepository and ChatDataBase.database()) and the key-value store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LocalStorageTest {

    @Test
    fun conversationIsSavedReadBackUpdatedAndCleared() = runBlocking {
        val repository = ChatRepository.getInstance()
        val roleId = "30784563"
        val conversationId = ChatIdGenerator.newId()
        repository.createNewConversation("", conversationId, roleId)
        val question = ChatMessageInfo(conversationId = conversationId, messageItems = arrayListOf(ChatItem("text", "Hello")), state = "success", from = "user")
        question.id = repository.insertMessage(question)
        val reply = ChatMessageInfo(conversationId = conversationId, messageItems = arrayListOf(ChatItem("text", "Hi, nice to meet you")), state = "fail", from = "server", answerOfInput = "Hello")
        reply.id = repository.insertMessage(reply)

        val messages = repository.getChatGroups(roleId).single().messages
        assertEquals(listOf("user" to "Hello", "server" to "Hi, nice to meet you"), messages.map { it.from to it.messageItems[0].content })
        assertEquals("Hello", messages[1].answerOfInput)

        repository.updateMessageStatus(reply.id, "success")
        assertEquals(listOf("success", "success"), repository.getChatGroups(roleId).single().messages.map { it.state })

        repository.deleteConversationsByRole(roleId)
        assertTrue(repository.getChatGroups(roleId).isEmpty())
    }

    @Test
    fun valueIsReadBackByANewStore() {
        val app = RuntimeEnvironment.getApplication()
        CacheHelper.init(app)
        CacheHelper.put("sp_key_main_setup_name", "Alice")
        CacheHelper.put("file_key_chat_chat_user_list", ChatUserListResponse(mutableListOf(ChatUserInfo(roleId = "30784563", lastMessage = "Hi"))), true)

        CacheHelper.init(app)
        assertEquals("Alice", CacheHelper.getString("sp_key_main_setup_name", ""))
        val users = CacheHelper.get("file_key_chat_chat_user_list", ChatUserListResponse(), ChatUserListResponse::class.java)
        assertEquals(listOf("30784563" to "Hi"), users.userList.map { it.roleId to it.lastMessage })
    }
}

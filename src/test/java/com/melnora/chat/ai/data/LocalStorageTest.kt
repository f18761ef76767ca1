/*
 * Checks local storage through the app's own entry points. A conversation and its messages go into
 * Room through ChatRepository and are read back grouped by role. A hand-written version 4 database
 * file must keep its rows when the app opens it again. Values put in CacheHelper must survive
 * re-initialising the store. The database test clears ChatDataBase's INSTANCE field by reflection,
 * so that the next database() call opens the file it has just written. Each test runs under
 * BaseApplication, so the app's onCreate has run before the test body.
 */
package com.melnora.chat.ai.data

import Garlerio.ChatUserInfo
import Garlerio.ChatUserListResponse
import Ixrarix.ChatMessageInfo
import Velbelio.CacheHelper
import android.database.sqlite.SQLiteDatabase
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.remote.ChatRemoteDataSource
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
        // Ties conversationId to roleId, which is how getChatGroups(roleId) finds these messages
        // later.
        repository.createNewConversation("", conversationId, roleId)
        val question = ChatMessageInfo(conversationId = conversationId, messageItems = arrayListOf(ChatItem("text", "Hello")), state = "success", from = "user")
        // insertMessage returns the new row id; keeping it on the object lets updateMessageStatus
        // target the reply further down.
        question.id = repository.insertMessage(question)
        // The reply starts as fail and records its question in answerOfInput.
        val reply = ChatMessageInfo(conversationId = conversationId, messageItems = arrayListOf(ChatItem("text", "Hi, nice to meet you")), state = "fail", from = "server", answerOfInput = "Hello")
        reply.id = repository.insertMessage(reply)

        // single() fails unless the role has exactly one conversation; its messages are expected
        // in insertion order, user first.
        val messages = repository.getChatGroups(roleId).single().messages
        assertEquals(listOf("user" to "Hello", "server" to "Hi, nice to meet you"), messages.map { it.from to it.messageItems[0].content })
        assertEquals("Hello", messages[1].answerOfInput)

        // Only the reply's state changes; the question was already success.
        repository.updateMessageStatus(reply.id, "success")
        assertEquals(listOf("success", "success"), repository.getChatGroups(roleId).single().messages.map { it.state })

        // Once the role's conversations are deleted, getChatGroups returns an empty list, not a
        // group with no messages.
        repository.deleteConversationsByRole(roleId)
        assertTrue(repository.getChatGroups(roleId).isEmpty())
    }

    @Test
    fun aVersion4DatabaseKeepsItsChatsWhenTheAppUpdates() = runBlocking {
        // The file sits at the path of the app's database name, ai_chat_db, and is written before
        // the app reopens it.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("ai_chat_db").apply { parentFile?.mkdirs() }
        // The tables are created by hand with the old columns, message_items holding JSON text;
        // the app's upgrade from this schema must keep the row.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `chat_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `conversation_name` TEXT NOT NULL, `role_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE `chat_message_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `message_items` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL, `from` TEXT NOT NULL, `answer_of_input` TEXT NOT NULL, `recode_create_time` INTEGER NOT NULL, `recode_update_time` INTEGER NOT NULL)")
            db.execSQL("CREATE INDEX `index_chat_message_info_conversation_id` ON `chat_message_info` (`conversation_id`)")
            db.execSQL("INSERT INTO chat_conversation (conversation_id, conversation_name, role_id, create_time, update_time) VALUES ('c4', '', '30784571', 1, 1)")
            db.execSQL("INSERT INTO chat_message_info (conversation_id, message_items, state, `from`, answer_of_input, recode_create_time, recode_update_time) VALUES ('c4', '[{\"type\":\"text\",\"content\":\"Hello\"}]', 'success', 'user', '', 1, 1)")
            // Setting the version marks the file as version 4, so the app's open treats it as an
            // older database to upgrade rather than a new one.
            db.version = 4
        }
        // The app opens its database anew, as after an update.
        ChatDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // Built on a new ChatDataBase.database() call, which now opens the file written above.
        val repository = ChatRepository(ChatRemoteDataSource.getInstance(), ChatDataBase.database().chatDao())
        // The stored JSON must parse back into a text item whose content is Hello.
        assertEquals(listOf("Hello"), repository.getChatGroups("30784571").single().messages.map { it.messageItems[0].content })
    }

    @Test
    fun valueIsReadBackByANewStore() {
        val app = RuntimeEnvironment.getApplication()
        CacheHelper.init(app)
        CacheHelper.put("sp_key_main_setup_name", "Alice")
        CacheHelper.put("file_key_chat_chat_user_list", ChatUserListResponse(mutableListOf(ChatUserInfo(roleId = "30784563", lastMessage = "Hi"))), true)

        // A second init makes the reads below go through a newly set-up store, so they show what
        // was kept, not what one object held.
        CacheHelper.init(app)
        assertEquals("Alice", CacheHelper.getString("sp_key_main_setup_name", ""))
        // The list is read back with a default and its class, so CacheHelper must rebuild the
        // object from what it stored.
        val users = CacheHelper.get("file_key_chat_chat_user_list", ChatUserListResponse(), ChatUserListResponse::class.java)
        assertEquals(listOf("30784563" to "Hi"), users.userList.map { it.roleId to it.lastMessage })
    }
}

/*
 * Simulates an incoming message from a random role: it picks a role from the first category of the
 * cached role list, a random text from the push_message string array and possibly one photo, then
 * updates that role's list entry and may show a notification on the top activity. The messages are
 * then written into the role's latest conversation, or into a new one if the role has none.
 * Storage happens in a coroutine on the main dispatcher, so autoPushMessage returns before the
 * messages exist. The text cache is filled lazily and emptied by clear(), so the next call reloads
 * it.
 */
package com.melnora.chat.ai.data

import android.content.Context
import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.response.ChatItem
import com.melnora.chat.ai.helper.NewMessageNotifier
import com.melnora.chat.ai.helper.ChatPhotoPicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MessageManager {

    /**
     * Shared cache of push texts across calls; filled from resources on first use.
     */
    private val messages = mutableListOf<String>()

    private fun randomPushMessage(context: Context): String {
        // If the resource array is empty, this returns "" and the load is tried again on every
        // call.
        if (messages.isEmpty()) {
            messages.addAll(context.resources.getStringArray(R.array.push_message))
        }
        return messages.randomOrNull() ?: ""
    }

    fun autoPushMessage(context: Context) {
        // Returns silently when no role list is loaded, the first category is missing or its chat
        // list is empty.
        val roleListResponse = UserRoleListManager.userRoleList.value ?: return
        val roleList = roleListResponse.categoryChatList?.firstOrNull()?.chatList
        val role = roleList?.randomOrNull()
        if (role == null) return
        val msgText = randomPushMessage(context)
        val roleId = role.roleId
        val photo = ChatPhotoPicker.pickPhotos(roleId, 1).firstOrNull().orEmpty()
        // When a photo was picked, the list preview shows photo_msg, though the text is still
        // inserted before the photo.
        val lastText = if (photo.isNotEmpty()) {
            BaseApplication.context.getString(R.string.photo_msg)
        } else {
            msgText
        }
        UserRoleListManager.addOrUpdateUser(role, lastText, 1)
        // Wrapped so a failure while showing the notification does not prevent the message insert
        // below.
        kotlin.runCatching {
            com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let { NewMessageNotifier.showIfDue(it, role, lastText) }
        }
        addMessage(roleId, arrayListOf(msgText), photo) {}
    }

    /**
    会话不存在主动创建
     */
    private fun addMessage(
        roleId: String, contentList: List<String>, photo: String,
        block: (String) -> Unit
    ) {
        // A fresh scope per call, not tied to any lifecycle.
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            val history = ChatRepository.getInstance().getConversations(roleId)
            // 优先获取最后一条消息的sessionId，没有则新建会话
            var sessionId = history.lastOrNull()?.conversationId
            // A new conversation row is created first so the inserted messages have a conversation
            // to belong to.
            if (sessionId == null) {
                sessionId = com.melnora.chat.ai.ui.chat.manager.ChatIdGenerator.newId()
                ChatRepository.getInstance().createNewConversation("", sessionId, roleId)
            }
            // Each text becomes its own message in list order; the photo, if any, is inserted
            // last.
            contentList.forEach { content ->
                val txtItem = Ixrarix.ChatMessageInfo(
                    conversationId = sessionId,
                    messageItems = arrayListOf(ChatItem("text", content)),
                    state = "success",
                    from = "server"
                )
                ChatRepository.getInstance().insertMessage(txtItem)
            }
            if (photo.isNotEmpty()) {
                val photoItem = Ixrarix.ChatMessageInfo(
                    conversationId = sessionId,
                    messageItems = arrayListOf(ChatItem("img", photo)),
                    state = "empty",
                    from = "photo"
                )
                ChatRepository.getInstance().insertMessage(photoItem)
            }
            // Receives the session id used, whether existing or newly generated.
            block.invoke(sessionId)
        }
    }

    fun clear() {
        messages.clear()
    }

}

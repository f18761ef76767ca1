package com.melnora.chat.ai.helper

import Ixrarix.ChatMessageInfo
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.ChatParams
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sends a chat message and hands the streamed reply (sendMessageBlock) to the chat screen's
 * listener for the role. The reply runs in this object's own scope, so it is finished and stored
 * even after the screen has gone; until then the question stays pending for the role.
 */
object MessageHelper {

    /**
     * The chat screen's side of a reply. The stream* calls are the worker's names for the same
     * events.
     */
    interface Listener {
        fun onStart()
        fun onConversationId(conversationId: String)
        fun onStreamReceive(streamMessage: String)
        fun onMessageReceived(message: String, conversationId: String)
        fun onPhotoReceived(photo: List<String>, conversationId: String)
        fun onEnd(conversationId: String, messages: List<ChatMessageInfo>)
        fun onError(conversationId: String)

        fun streamResponseStart() = onStart()
        fun streamResponse(text: String) = onStreamReceive(text)
        fun streamResponseEnd(content: String, conversationId: String) = onMessageReceived(content, conversationId)
        fun streamResponseImages(images: List<String>, conversationId: String) = onPhotoReceived(images, conversationId)
        fun syncChatContent(conversationId: String, messages: List<ChatMessageInfo>) = onEnd(conversationId, messages)
        fun streamResponseError(conversationId: String) = onError(conversationId)
        fun streamResponseNetworkError(conversationId: String) = onError(conversationId)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val listenerMap = ConcurrentHashMap<String, Listener>()
    private val pendingMessages = ConcurrentHashMap<String, String>()
    private val imagePattern = Pattern.compile("https?://\\S+?\\.(jpg|jpeg|png|webp|gif)", Pattern.CASE_INSENSITIVE)
    private val videoPattern = Pattern.compile("https?://\\S+?\\.mp4", Pattern.CASE_INSENSITIVE)

    fun streamBuilder() = StringBuilder()

    fun listeners(): Map<String, Listener> = listenerMap

    fun patternImage(): Pattern = imagePattern

    fun patternVideo(): Pattern = videoPattern

    /**
     * Stores the message and gives it the stored id.
     */
    suspend fun saveChatContent(content: ChatMessageInfo) {
        content.id = ChatRepository.getInstance().insertMessage(content)
    }

    fun setListener(roleId: String, listener: Listener) {
        listenerMap[roleId] = listener
    }

    /**
     * Only the listener is dropped: a reply under way still runs and is stored.
     */
    fun cancel(roleId: String) {
        listenerMap.remove(roleId)
    }

    fun hasPendingMessage(roleId: String) = pendingMessages.containsKey(roleId)

    fun getPendingMessage(roleId: String): String? = pendingMessages[roleId]

    fun sendMessage(roleId: String, question: String, conversationId: String, params: ChatParams) {
        pendingMessages[roleId] = question
        scope.launch {
            try {
                sendMessageBlock(params, roleId, conversationId, question)
            } finally {
                pendingMessages.remove(roleId)
            }
        }
    }
}

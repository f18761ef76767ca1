package com.melnora.chat.ai.viewmodel

import com.melnora.chat.ai.data.repository.ChatRepository

/**
 * 插入消息
 *
 * @param message ChatMessage
 */
suspend fun insertMessage(message: Ixrarix.ChatMessageInfo) {
    // The id returned by insertMessage is written back onto the caller's message object.
    message.id = ChatRepository.getInstance().insertMessage(message)
}

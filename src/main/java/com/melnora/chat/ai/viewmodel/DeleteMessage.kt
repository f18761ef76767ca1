/*
 * Deletes the message from the repository by its id; the in-memory messages list is not touched
 * here.
 */
package com.melnora.chat.ai.viewmodel

import Ixrarix.ChatMessageInfo

import com.melnora.chat.ai.data.repository.ChatRepository

/**
 * 删除消息
 * @param message 要删除的消息
 */
internal suspend fun ConversationViewModel.deleteMessage(message: ChatMessageInfo) {
    ChatRepository.getInstance().deleteMessage(message.id)
}

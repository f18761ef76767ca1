/*
 * Deletes the role's stored conversations and waits for that to finish, then empties the in-memory
 * messages and starts a new conversation.
 */
package com.melnora.chat.ai.viewmodel

import com.melnora.chat.ai.data.repository.ChatRepository

/**
 * 清空对话历史
 */
internal suspend fun ConversationViewModel.clearHistory(roleId: String) {
    ChatRepository.getInstance().deleteConversationsByRole(roleId)
    messages.clear()
    createNewConversationWithPrologue()
}

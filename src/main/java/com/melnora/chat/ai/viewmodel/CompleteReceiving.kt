package com.melnora.chat.ai.viewmodel

import Ixrarix.ChatMessage
import Ixrarix.needsTitle

/**
 * 完成接收
 * 
 * 处理消息接收完成，更新消息列表
 * 检查是否需要生成会话标题
 * 
 * @param newMessages 收到的消息
 * @param conversationId 对话ID
 * @param question 用户问题
 */
internal fun ConversationViewModel.completeReceiving(
    newMessages: List<ChatMessage>,
    conversationId: String,
    question: String
) {
    setLoading(false)
    clearPending()
    
    // 更新消息列表
    messages.addAll(newMessages)
    
    // 检查最后一条消息是否需要生成标题
    val firstMessage = messages.lastOrNull()
    // Only the newest message is checked; if newMessages is empty, that is one added earlier.
    if (firstMessage != null && needsTitle(firstMessage)) {
        // The title request uses the question passed in.
        requestTitle(conversationId, question)
    }
    
    // 触发更新
    isLoading.value = true
}

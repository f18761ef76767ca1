package com.melnora.chat.ai.viewmodel

import Ixrarix.ChatMessageInfo
import Ixrarix.isServerOrPhoto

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
    newMessages: List<ChatMessageInfo>,
    conversationId: String,
    question: String
) {
    isSending = false
    collectRetryIds()
    
    // 更新消息列表
    messages.addAll(newMessages)
    
    // 检查最后一条消息是否需要生成标题
    val latestMessage = messages.lastOrNull()
    // Only the newest message is checked; if newMessages is empty, that is one added earlier.
    if (latestMessage != null && latestMessage.isServerOrPhoto) {
        // The title request uses the question passed in.
        addRetryMessage(conversationId, question)
    }
    
    // 触发更新
    loadingState.value = true
}

package com.melnora.chat.ai.viewmodel

/**
 * 显示流式传输错误
 * 
 * @param question 用户问题
 * @param conversationId 对话ID
 */
internal fun ConversationViewModel.showStreamError(
    question: String,
    conversationId: String
) {
    // Passes both arguments through unchanged.
    onMessageReceivedError(question, conversationId)
}

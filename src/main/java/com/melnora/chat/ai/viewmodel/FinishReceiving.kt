/*
 * Clears the sending flag first, then calls onMessageReceived.
 */
package com.melnora.chat.ai.viewmodel

/**
 * 收到消息后结束加载状态
 */
internal fun ConversationViewModel.finishReceiving() {
    isSending = false
    onMessageReceived()
}

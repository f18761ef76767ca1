/*
 * Drops the last message if there is one, then appends a server placeholder marked generating that
 * records the question it answers.
 */
package com.melnora.chat.ai.viewmodel

import Ixrarix.ChatMessageInfo

import com.melnora.chat.ai.data.response.ChatItem

/**
 * 开始接收
 * 
 * 移除最后一条消息，添加生成中的临时回复消息
 * 
 * @param question 用户问题
 */
internal fun ConversationViewModel.startReceiving(question: String) {
    // 移除最后一条消息
    messages.removeLastOrNull()
    
    // 创建生成中的临时回复消息
    val messageItems = arrayListOf(ChatItem("text", ""))
    // The placeholder's conversationId is empty and its only item is a blank text entry.
    val placeholder = ChatMessageInfo(
        conversationId = "",
        messageItems = messageItems,
        from = "server",
        answerOfInput = question
    )
    placeholder.state="generating"

    messages.add(placeholder)
    loadingState.value = true
}

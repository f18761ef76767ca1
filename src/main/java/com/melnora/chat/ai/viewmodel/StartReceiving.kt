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
    val first = arrayListOf(ChatItem("text", ""))
    val tempSm = ChatMessageInfo(
        conversationId = "",
        messageItems = first,
        from = "server",
        answerOfInput = question
    )
    tempSm.state="generating"

    // If the list was empty, the removal above did nothing and the placeholder becomes the only
    // entry.
    messages.add(tempSm)
    loadingState.value = true
}

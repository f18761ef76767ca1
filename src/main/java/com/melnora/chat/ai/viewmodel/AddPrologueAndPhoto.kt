/*
 * Appends the prologue, then the photo message only when one is given, and then sets loadingState
 * to true.
 */
package com.melnora.chat.ai.viewmodel

import Ixrarix.ChatMessageInfo

/**
 * 添加开场白和开场图片到消息列表
 */
internal fun ConversationViewModel.addPrologueAndPhoto(
    prologueMsg: ChatMessageInfo,
    photoMsg: ChatMessageInfo?
) {
    messages.add(prologueMsg)
    if (photoMsg != null) {
        messages.add(photoMsg)
    }
    loadingState.value = true
}

/*
 * Applies one streamed text chunk to the last message when that message is "generating", and sets
 * unseenState.
 */
package com.melnora.chat.ai.viewmodel

internal class ConversationViewModelOnStreamReceive(
    private val model: ConversationViewModel,
    private val streamMessage: String,
) {
    suspend fun invoke() {
        // Drop the waiting placeholder before the streamed text arrives
        if (model.messages.lastOrNull()?.from == "wait") {
            model.messages.removeLast()
        }
        if (model.messages.lastOrNull()?.state == "generating") {
            // Each call replaces the last item's content rather than appending to it.
            model.messages.lastOrNull()?.messageItems?.lastOrNull()?.content = streamMessage
            model.unseenState.value = true
        }
    }
}

package com.melnora.chat.ai.viewmodel

/**
 * Handles one streamed reply by filling in the last message of the conversation.
 */
internal class ConversationViewModelOnStreamReceive(
    private val model: ConversationViewModel,
    private val streamMessage: String,
) {
    suspend fun invoke() {
        // Drop the waiting placeholder before the streamed text arrives
        if (model.messages.lastOrNull()?.status == "wait") {
            model.messages.removeLast()
        }
        if (model.messages.lastOrNull()?.status == "generating") {
            // The last item's content is overwritten with the streamed text, not appended to.
            model.messages.lastOrNull()?.items?.lastOrNull()?.content = streamMessage
            model.streamFinished.value = true
        }
    }
}

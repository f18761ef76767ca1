/*
 * Gson request body pairing a conversation id with its feedback messages, both empty by default.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

data class AddFeedbackParams(

    @SerializedName("conversation_id")
    var conversationId: String = "",

    @SerializedName("messages")
    var messages: List<AddFeedbackMessage> = ArrayList(),
)

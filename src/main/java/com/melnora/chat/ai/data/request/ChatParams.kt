/*
 * Holds the body of a chat request; Gson maps each property to the snake_case JSON key in its
 * annotation.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

/**
 * Only conversationId must be given; isTranslate defaults to false, and replyAgain and the other
 * fields default to null.
 */
data class ChatParams(
    @SerializedName("content") var content: String? = null,
    @SerializedName("conversation_id") var conversationId: String,
    @SerializedName("role_id") var roleId: String? = null,
    @SerializedName("tool_id") var toolId: String? = null,
    @SerializedName("model") var model: String? = null,
    @SerializedName("is_translate") var isTranslate: Boolean = false,
    @SerializedName("reply_again") var replyAgain: Boolean? = null,
)

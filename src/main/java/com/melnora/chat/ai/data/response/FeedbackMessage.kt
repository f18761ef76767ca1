package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One feedback row. messageType "1" is the user's message, "2" (or null) a reply; state 0 is
 * sending, 1 sent, 2 failed. createTime is in milliseconds.
 */
data class FeedbackMessage(
    @SerializedName("message_id")
    var messageId: Long = 0,
    @SerializedName("text")
    var text: String = "",
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("message_type")
    var messageType: String? = null,
    @SerializedName("state")
    var state: Int = 1,
    @SerializedName("create_time")
    var createTime: Long = 0,
) : Serializable

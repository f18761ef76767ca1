/*
 * Wraps a single push message under the JSON key messages, left null when that key is absent.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushMessageResponse(
    @SerializedName("messages")
    var messages: PushMessage? = null,
) : Serializable

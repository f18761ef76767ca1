/*
 * Maps suggestion JSON to SuggestMessage values keyed by string, empty by default.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestMessageResponse(
    @SerializedName("messages")
    val messages: MutableMap<String, SuggestMessage> = mutableMapOf(),
) : Serializable

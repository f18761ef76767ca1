/*
 * Holds a pushed payload for one role: its message texts, an image string and a preview string.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing JSON keys keep these empty defaults.
 */
data class PushMessage(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("messages")
    var messages: MutableList<String> = mutableListOf(),
    @SerializedName("image")
    var image: String = "",
    @SerializedName("preview")
    var preview: String = "",
) : Serializable

/*
 * One chat message; type defaults to "text", and questions maps by its own field name.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatItem(
    @SerializedName("type")
    var type: String = "text",
    @SerializedName("content")
    var content: String = "",
    var questions: List<RoleItem.Qas> = arrayListOf()
) : Serializable {}

/*
 * Reply holding chat messages from the "items" array as ChatItem entries, empty by default.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ChatResponse(
    @SerializedName("items")
    var chatList: ArrayList<ChatItem> = arrayListOf()
) : Serializable

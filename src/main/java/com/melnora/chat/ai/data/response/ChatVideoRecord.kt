/*
 * One video entry and its date, both kept as plain strings from JSON.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

data class ChatVideoRecord(
    @SerializedName("video")
    var video: String = "",
    @SerializedName("date")
    var date: String = ""
)

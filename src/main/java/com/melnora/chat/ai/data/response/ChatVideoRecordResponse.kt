/*
 * Wraps the JSON "record" array as a list of ChatVideoRecord entries.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

data class ChatVideoRecordResponse(
    @SerializedName("record")
    var record: List<ChatVideoRecord> = arrayListOf()
)

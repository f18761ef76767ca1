/*
 * Wraps the "record" array of ChatPhotoRecord entries; an absent array stays empty.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

data class ChatPhotoRecordResponse(
    @SerializedName("record")
    var record:List<ChatPhotoRecord> = arrayListOf()
)

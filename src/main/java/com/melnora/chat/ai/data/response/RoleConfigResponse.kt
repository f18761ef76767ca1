/*
 * Maps role configuration JSON into lists of photo and video entries, each defaulting to empty.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

data class RoleConfigResponse(
    @SerializedName("chat_photo")
    var chatPhoto: MutableList<ChatPhotoConfig> = mutableListOf(),
    @SerializedName("chat_video")
    var chatVideo: MutableList<ChatVideoConfig> = mutableListOf(),
)

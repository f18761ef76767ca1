/*
 * Pairs a role id with its list of video strings; each defaults to empty when its key is missing.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

data class ChatVideoConfig(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("videos")
    var videos: List<String> = arrayListOf()
)

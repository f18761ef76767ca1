/*
 * Gson request body pairing a role_id string with an image_url string, both empty by default.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

data class ChatUserRoleImageParams(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("image_url")
    var imageUrl: String = ""
)

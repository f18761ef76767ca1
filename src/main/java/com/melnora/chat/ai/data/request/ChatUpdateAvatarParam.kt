/*
 * Wraps an avatar URL, sent to Gson as avatar_url, defaulting to empty.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

data class ChatUpdateAvatarParam(
    @SerializedName("avatar_url") var avatarUrl: String = "",
)

package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

/**
 * Chat login sign response body shared by Facebook and Google.
 */
data class ChatSignResponse(
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("token")
    val token: String = "",
    @SerializedName("is_new_user")
    val isNewUser: Int = 0,
    @SerializedName("google")
    val google: UserProfile? = null,
    @SerializedName("facebook")
    val facebook: UserProfile? = null
)

package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

/**
 * Wraps a gender code as the gender JSON field, defaulting to 0.
 */
data class ChatUpdateGenderParam(
    @SerializedName("gender") var gender: Int = 0,
)

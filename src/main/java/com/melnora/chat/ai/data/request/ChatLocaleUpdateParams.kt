/*
 * Gson request body carrying only the locale string, empty by default.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

data class ChatLocaleUpdateParams(
    @SerializedName("locale")
    var locale: String = "",
)

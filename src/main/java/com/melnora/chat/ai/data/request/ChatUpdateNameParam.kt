/*
 * Gson request body with one string, written under the JSON key name.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

data class ChatUpdateNameParam(
    @SerializedName("name")
    var name: String = ""
)

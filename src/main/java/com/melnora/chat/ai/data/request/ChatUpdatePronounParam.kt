/*
 * Gson request body with one integer, written under the JSON key pronoun.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

data class ChatUpdatePronounParam(
    @SerializedName("pronoun")
    var pronoun: Int = 0
)

/*
 * Holds suggested question strings from the JSON "questions" array, empty when the key is missing.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatSuggestResponse(
    @SerializedName("questions")
    var questions: List<String> = arrayListOf()
) : Serializable

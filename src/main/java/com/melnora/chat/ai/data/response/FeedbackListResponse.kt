/*
 * Holds feedback messages read from the JSON "items" key, exposed as messages.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackListResponse(
    @SerializedName("items")
    val messages: List<FeedbackMessage> = arrayListOf()
) : Serializable

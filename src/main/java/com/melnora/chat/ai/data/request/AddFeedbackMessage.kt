/*
 * Gson request body for one feedback message; both fields default to empty.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

data class AddFeedbackMessage(

    @SerializedName("text")
    var text: String = "",

    @SerializedName("image")
    var image: String = "",
)

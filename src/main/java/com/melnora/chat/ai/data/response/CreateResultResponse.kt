/*
 * Holds the "text" string of a create result; the constructor requires it.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateResultResponse(
    @SerializedName("text")
    var text: String
): Serializable

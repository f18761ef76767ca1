/*
 * Carries the "is_login" flag from the response; it is false when the key is missing.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckLoginStateResponse(
    @SerializedName("is_login")
    var isLogin: Boolean = false
) : Serializable

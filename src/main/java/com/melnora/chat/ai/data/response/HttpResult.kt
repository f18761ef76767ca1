package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName

/**
 * The API's reply: error 0 is success (execute() also takes 7 and 8), msg says what went wrong,
 * data is the payload.
 */
data class HttpResult<T>(
    @SerializedName("error")
    var error: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("data")
    var data: T? = null
)

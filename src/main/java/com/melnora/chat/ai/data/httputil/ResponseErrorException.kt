/*
 * An exception that carries a numeric state and an error message, mapped by Gson from "state" and
 * "errorMessage".
 */
package com.melnora.chat.ai.data.httputil

import com.google.gson.annotations.SerializedName

class ResponseErrorException(
    @SerializedName("state")
    private val state: Int,
    @SerializedName("errorMessage")
    private val errorMessage: String
): Exception() {
    fun error(): String {
        return errorMessage
    }

    fun state(): Int {
        return state
    }
}

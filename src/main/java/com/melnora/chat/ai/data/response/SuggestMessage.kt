/*
 * Holds two lists of suggested message strings, read from the JSON keys one and two.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestMessage(
    @SerializedName("one")
    val one: MutableList<String> = mutableListOf(),
    @SerializedName("two")
    val two: MutableList<String> = mutableListOf(),
) : Serializable
